// Stand-in for the RongCloud image message content: a local image uri.
package io.rong.message;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    private Uri localUri;

    /**
     * Ignores thumUri, which RongCloud's ImageMessage keeps as the thumbnail.
     */
    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.localUri = localUri;
        return message;
    }

    @Override
    public byte[] encode() {
        return String.valueOf(localUri).getBytes(StandardCharsets.UTF_8);
    }
}
