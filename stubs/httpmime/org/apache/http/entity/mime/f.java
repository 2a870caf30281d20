package org.apache.http.entity.mime;

import org.apache.http.entity.mime.content.ContentBody;

/** The shrunk name of httpmime's MultipartEntity that UploadFileUtil uses; hands on to the served httpmime. */
public class f extends MultipartEntity {
    public void a(String name, ContentBody body) {
        addPart(name, body);
    }
}
