/*
 * Supplies kotlinx serializers on demand, chosen by an integer kind fixed at construction. Each
 * invoke call switches on kind and returns one of three things: an enum serializer taken from a
 * companion, a newly built list or map serializer around an element serializer, or an enum
 * serializer built from a serial name and the enum's constants. Because kind never changes, one
 * instance always yields the same kind of serializer. Several kinds yield equivalent results, such
 * as the many string lists. Any kind outside 0 to 28 falls to the default branch.
 */
package app.network;

import java.lang.annotation.Annotation;

import app.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * Selects the branch in invoke; it is set once in the constructor and never changed
     * afterwards.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    // Returns the serializer selected by kind.
    @Override // app.functions.Function0
    public final Object invoke() {
        // List and map cases construct a new serializer object on every call, while companion
        // cases return whatever that companion's serializer method gives.
        switch (kind) {
            case 0:
                return UserStatus.Companion.serializer();
            case 1:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer<>(LongSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer<>(MessageDtoSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer<>(MobileRouteAnswererDtoSerializer.INSTANCE);
            case 6:
                return new ArrayListSerializer<>(IntSerializer.INSTANCE);
            case 7:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 8:
                return new ArrayListSerializer<>(NearbyAnswererDtoSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer<>(NotificationDtoSerializer.INSTANCE);
            case 10:
                return new ArrayListSerializer<>(PlaceSuggestionDtoSerializer.INSTANCE);
            case 11:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer<>(PendingAnswerDtoSerializer.INSTANCE);
            case 13:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 14:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 15:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 16:
                return ConversationKind.Companion.serializer();
            case 17:
                return VideoInviteActionDto.Companion.serializer();
            case 18:
                {
                    StringSerializer serializer;
                    // The same string serializer serves for both keys and values, giving a map
                    // from string to string that keeps insertion order.
                    return new LinkedHashMapSerializer<>(serializer = StringSerializer.INSTANCE, serializer);
                }
            case 19:
                return new ArrayListSerializer<>(TagItemDtoSerializer.INSTANCE);
            case 20:
                // Builds the enum serializer from a serial name, the enum constants in declaration
                // order, and one serial name string per constant. The six names pair with the
                // constants by position, so reordering the TicketTypeDto constants would pair them
                // with different names. The per-constant annotation arrays hold no annotations.
                return EnumsKt.createAnnotatedEnumSerializer("org.sampledev.get_info.network.backend.TicketTypeDto",
                        TicketTypeDto.values(),
                        new String[]{"report_user", "report_content", "feature_request", "bug_report",
                        "question_session", "general_inquiry"}, new Annotation[][]{null, null, null, null, null, null},
                        null);
            case 21:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 22:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 23:
                return UserStatus.Companion.serializer();
            case 24:
                // The same positional pairing applies to UserStatus: five constants in order to
                // pending, active, suspended, banned and deactivated.
                return EnumsKt.createAnnotatedEnumSerializer("org.sampledev.get_info.network.backend.UserStatus",
                        UserStatus.values(), new String[]{"pending", "active", "suspended", "banned", "deactivated"},
                        new Annotation[][]{null, null, null, null, null}, null);
            case 25:
                // The simple enum serializer takes no per-constant names, so VideoInviteActionDto
                // constants are written under their own constant names.
                return EnumsKt.createSimpleEnumSerializer("org.sampledev.get_info.network.backend.VideoInviteActionDto",
                        VideoInviteActionDto.values());
            case 26:
                return VideoInviteStatusDto.Companion.serializer();
            case 27:
                return ConversationKind.Companion.serializer();
            case 28:
                return ConversationKind.Companion.serializer();
            default:
                // Works like kind 25 but for VideoInviteStatusDto. It is reached by kind 29 and by
                // any other value not listed above, including negative ones.
                return EnumsKt.createSimpleEnumSerializer("org.sampledev.get_info.network.backend.VideoInviteStatusDto",
                        VideoInviteStatusDto.values());
        }
    }
}
