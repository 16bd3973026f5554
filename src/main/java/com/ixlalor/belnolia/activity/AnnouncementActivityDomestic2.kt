package com.ixlalor.belnolia.activity

import java.io.File

/**
 * The current privacy policy page of the domestic build: the same page as the export one, saved
 * through DomesticDownLoadPrivacyJob, with the domestic history version.
 */
class AnnouncementActivityDomestic2 : AnnouncementActivityExport2() {

    override fun historyActivity(): Class<*> = AnnouncementActivityDomestic::class.java

    override fun savePrivacy(file: File, content: String) {
        DomesticDownLoadPrivacyJob(file, content, this).run()
    }
}
