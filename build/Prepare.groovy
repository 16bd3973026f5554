// Build step run by gmavenplus in generate-sources (Maven has no Android plugin that works here):
// 1. copies src/main/java into target/app-src, less the files that the README lists as not yet in the build;
// 2. unpacks each AAR dependency and points the artifact at its classes.jar, so that it is on the class path;
// 3. compiles each AAR's resources once, then the app's, links them with Debian's aapt2 into
//    target/resources.apk, and writes the app's R and one R class for each library package;
// 4. writes com/android/tools/test_config.properties, which Robolectric reads to find the manifest and resources.
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def run(List<String> cmd) {
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("${cmd.take(3).join(' ')} failed:\n" + out)
}

// 1. sources
def excluded = []
def inList = false
new File(base, 'README.md').eachLine { line ->
    if (line.startsWith('## ')) inList = line.startsWith('## Not yet in the build')
    else if (inList) {
        def m = line =~ /^- `([^`]+)`/
        if (m.find()) excluded << m.group(1)
    }
}
def matchers = excluded.collect { FileSystems.default.getPathMatcher('glob:' + it) }
def javaRoot = new File(base, 'src/main/java').toPath()
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
new File(project.build.outputDirectory).deleteDir()   // no class of a file left out may linger
Files.walk(javaRoot).filter { Files.isRegularFile(it) }.forEach { Path p ->
    def rel = javaRoot.relativize(p)
    if (!matchers.any { it.matches(rel) }) {
        def dest = appSrc.toPath().resolve(rel.toString())
        Files.createDirectories(dest.parent)
        Files.copy(p, dest)
    }
}

// 2. AARs
def aarDir = new File(target, 'aar')
def libraries = []   // [package, R.txt, compiled res]
project.artifacts.findAll { it.type == 'aar' }.sort { it.groupId + ':' + it.artifactId }.each { a ->
    def dir = new File(aarDir, "${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.bytes = zip.getInputStream(e).bytes }
        }
        zip.close()
        prepareRes(new File(dir, 'res'))
        stamp.text = a.version
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    def flat = new File(dir, 'res.zip')
    if (res.exists() && res.list().length > 0) {
        if (!flat.exists()) run(['aapt2', 'compile', '--dir', res.path, '-o', flat.path])
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        libraries << [pkg, new File(dir, 'R.txt'), flat]
    }
}

// What this aapt2 (API 29) cannot read in newer AARs: resources for API 30+, material's <macro>, android:lStar.
def prepareRes(File res) {
    if (!res.exists()) return
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() > 29) d.deleteDir()
    }
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, name, value -> macros[name] = value }
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.text
        def orig = text
        text = text.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        text = text.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, name -> macros[name] }
        text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
        text = text.replace('android:lStar', 'lStar')
        if (text != orig) f.text = text
    }
}

// 3. resources
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appFlat = new File(target, 'app-res.zip')
appFlat.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res').path, '-o', appFlat.path])
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(target, 'resources.apk')
def symbols = new File(target, 'R.txt')
def link = ['aapt2', 'link', '-I', frameworkRes, '--manifest', manifest.path, '-o', apk.path,
            '--java', rDir.path, '--output-text-symbols', symbols.path, '--auto-add-overlay', '--no-version-vectors']
libraries.each { link += ['-R', it[2].path] }
link += ['-R', appFlat.path]
// the app's assets (src/main/assets) go into the same apk
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) link += ['-A', assets.path]
run(link)

// R of each library package: the names of its R.txt with the ids of the linked app.
def finalIds = [:]
symbols.eachLine { line ->
    def parts = line.split(' ', 4)
    finalIds[parts[1] + ' ' + parts[2]] = [parts[0], parts[3]]
}
libraries.groupBy { it[0] }.each { pkg, libs ->
    def types = new TreeMap()
    libs.each { lib ->
        if (!lib[1].exists()) return
        lib[1].eachLine { line ->
            def parts = line.split(' ', 4)
            def key = parts[1] + ' ' + parts[2]
            def found = finalIds[key] ?: finalIds[key.replace('android_lStar', 'lStar')]
            if (found) types.computeIfAbsent(parts[1]) { new TreeMap() }[parts[2]] = found
        }
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, fields ->
        sb << "    public static final class ${type} {\n"
        fields.each { name, v ->
            def value = v[0] == 'int[]' ? 'new int[] ' + v[1] : v[1]
            sb << "        public static ${v[0]} ${name} = ${value};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}

// 4. Robolectric's view of the app
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=com.ixlalor.belnolia\n"

[new File(base, 'stubs'), rDir].each { if (it.exists()) project.addCompileSourceRoot(it.path) }
