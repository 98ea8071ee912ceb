// Stand-in for Qiniu's upload SDK options (com.qiniu.android.storage): the app passes none.
package com.qiniu.android.storage;

public final class UploadOptions {
}
