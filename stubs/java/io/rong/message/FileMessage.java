// Stand-in for the RongCloud file message content (only its type is used here).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class FileMessage extends MessageContent {
}
