// Stand-in for the RongCloud IMKit image sender: sends one image message per uri.
package io.rong.imkit.manager;

import android.net.Uri;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

public class SendImageManager {

    private static final SendImageManager instance = new SendImageManager();

    public static SendImageManager getInstance() {
        return instance;
    }

    /**
     * isFull is ignored here; IMKit uses it to send original-size images.
     */
    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> imageList, boolean isFull) {
        for (Uri uri : imageList) {
            RongIM.getInstance().sendImageMessage(type, targetId, ImageMessage.obtain(uri, uri), null, null, null);
        }
    }
}
