package com.ixlalor.belnolia.update;

/**
 * One answer of an update check: the offered version, whether it must be installed, where to
 * download it and its release notes per language.
 */
public class CheckUpdateResult {
    public int versionCode;
    public String versionName;
    public boolean isForceUpdate;
    public String sourceUrl;
    public String releaseNoteCN;
    public String releaseNoteTW;
    public String releaseNoteEN;
}
