/*
 * Enum of message events, each carrying a fixed numeric code that getNumber returns; 0 is the
 * unknown value.
 */
package messaging.enums;

public enum MessageEvent implements proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    MessageEvent(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
