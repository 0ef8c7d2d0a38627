// Stand-in for the RongCloud rich content message content (only its type is used here).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class RichContentMessage extends MessageContent {
}
