package org.apache.http.entity.mime.a;

import org.apache.http.entity.mime.content.FileBody;

import java.io.File;

/** The shrunk name of httpmime's FileBody that UploadFileUtil uses; hands on to the served httpmime. */
public class e extends FileBody {
    public e(File file, String filename, String mimeType, String charset) {
        super(file, filename, mimeType, charset);
    }
}
