package org.apache.http.entity.mime.a;

import org.apache.http.entity.mime.content.StringBody;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/** The shrunk name of httpmime's StringBody that UploadFileUtil uses; hands on to the served httpmime. */
public class g extends StringBody {
    public g(String text, Charset charset) throws UnsupportedEncodingException {
        super(text, charset);
    }
}
