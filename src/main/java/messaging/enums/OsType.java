/*
 * Enum of client operating systems with fixed numeric codes that getNumber returns; 0 is unknown.
 */
package messaging.enums;

public enum OsType implements proto.ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int number;

    OsType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
