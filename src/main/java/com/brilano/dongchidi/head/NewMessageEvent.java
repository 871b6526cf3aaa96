package com.brilano.dongchidi.head;

/**
 * Posted on the event bus to refresh the new-message badge. */
public class NewMessageEvent {
}
