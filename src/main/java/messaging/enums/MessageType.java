/*
 * Enum of message kinds, each carrying a fixed numeric code that getNumber returns; 0 stands for
 * an unknown type.
 */
package messaging.enums;

public enum MessageType implements proto.ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
