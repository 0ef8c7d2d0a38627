// Stand-in for the RongCloud IMKit model of the same name (only its type is used here: no kit conversation list).
package io.rong.imkit.model;

public class UIConversation {
}
