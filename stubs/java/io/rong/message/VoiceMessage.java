// Stand-in for the RongCloud voice message content (only its type is used here).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class VoiceMessage extends MessageContent {
}
