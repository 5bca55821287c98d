// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.callback;

import java.io.File;

/**
 * Callback that receives the answer saved as a file: the type HttpUtils.fileDownLoadRequest takes.
 */
public abstract class FileCallback extends AbsCallback<File> {
}
