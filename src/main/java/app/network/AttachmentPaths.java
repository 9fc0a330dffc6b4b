/*
 * Builds the attachment upload and download routes once, when the class is first loaded, by
 * chaining appendPart calls from the shared app root route: an attachments part, then upload or
 * download.
 */
package app.network;

public abstract class AttachmentPaths {
    public static final Route uploadPath;
    public static final Route downloadPath;

    static {
        Route appRoot = AppPaths.appRoot;
        Route appendPart = appRoot.appendPart("attachments");
        appendPart.appendPart("presign");
        Route appendPart2 = appRoot.appendPart("attachments");
        appendPart2.appendPart("presign-download");
        Route appendPart3 = appRoot.appendPart("attachments");
        uploadPath = appendPart3.appendPart("upload");
        Route appendPart4 = appRoot.appendPart("attachments");
        downloadPath = appendPart4.appendPart("download");
    }
}
