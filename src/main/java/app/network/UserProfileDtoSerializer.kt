/*
 * Encodes and decodes UserProfileDto as twelve elements: required id and username, nullable email,
 * phone, full_name, bio and avatar_key, and optional country, currency, tier, permissions and
 * user_status that carry defaults. The permissions and user_status serializers are taken from
 * UserProfileDto.childSerializers entries 9 and 10, so the descriptor, childSerializers,
 * deserialize and serialize must all keep the same index order. Decoding collects values into
 * nullable locals and applies the defaults while building the DTO; encoding leaves out an optional
 * element whose value equals that same default unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object UserProfileDtoSerializer : GeneratedSerializer<UserProfileDto> {
        /**
         * Positions 0 to 11 here are the element indices used by every method below; isOptional
         * marks the keys that may be missing from input.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.example.get_info.network.backend.UserProfileDto") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("username", String.serializer().descriptor, isOptional = false)
            element("email", String.serializer().nullable.descriptor, isOptional = true)
            element("phone", String.serializer().nullable.descriptor, isOptional = true)
            element("full_name", String.serializer().nullable.descriptor, isOptional = true)
            element("bio", String.serializer().nullable.descriptor, isOptional = true)
            // Unlike the nullable elements above, country, currency and tier use a non-nullable
            // string descriptor, so they are optional but typed as plain strings.
            element("country_code", String.serializer().descriptor, isOptional = true)
            element("currency_code", String.serializer().descriptor, isOptional = true)
            element("subscription_tier", String.serializer().descriptor, isOptional = true)
            // Reuses the serializer held in entry 9 of UserProfileDto.childSerializers (entry 10
            // on the next line), so the descriptor and the strategies used for decoding and
            // encoding come from one source.
            element("permissions", UserProfileDto.childSerializers[9].value.descriptor, isOptional = true)
            element("user_status", UserProfileDto.childSerializers[10].value.descriptor, isOptional = true)
            element("avatar_key", String.serializer().nullable.descriptor, isOptional = true)
        }

        /**
         * Order matches the descriptor; entries 2 to 5 and 11 are the nullable string serializers.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            UserProfileDto.childSerializers[9].value,
            UserProfileDto.childSerializers[10].value,
            String.serializer().nullable,
        )

        /**
         * The casts are unchecked; they assume entry 9 handles List<String> and entry 10 handles
         * AccountStatus, matching the local variable types.
         */
        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): UserProfileDto = decoder.decodeStructure(descriptor) {
            // Every local starts null so a key absent from input can be detected and replaced by
            // its default when the DTO is built.
            var id: String? = null
            var username: String? = null
            var email: String? = null
            var phone: String? = null
            var fullName: String? = null
            var bio: String? = null
            var countryCode: String? = null
            var currencyCode: String? = null
            var subscriptionTier: String? = null
            var permissions: List<String>? = null
            var userStatus: AccountStatus? = null
            var avatarKey: String? = null
            // Sequential path: all twelve elements are read in declared order without looking up
            // indices.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                username = decodeStringElement(descriptor, 1)
                email = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                phone = decodeNullableSerializableElement(descriptor, 3, String.serializer())
                fullName = decodeNullableSerializableElement(descriptor, 4, String.serializer())
                bio = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                countryCode = decodeStringElement(descriptor, 6)
                currencyCode = decodeStringElement(descriptor, 7)
                subscriptionTier = decodeStringElement(descriptor, 8)
                permissions = decodeSerializableElement(descriptor, 9, UserProfileDto.childSerializers[9].value as DeserializationStrategy<List<String>>)
                userStatus = decodeSerializableElement(descriptor, 10, UserProfileDto.childSerializers[10].value as DeserializationStrategy<AccountStatus>)
                avatarKey = decodeNullableSerializableElement(descriptor, 11, String.serializer())
            } else {
                // Indexed path: nullable and serializable elements pass the value already held as
                // the previous value, while plain string elements simply overwrite; an index
                // outside 0 to 11 throws UnknownFieldException.
                while (true) {
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    when (index) {
                        0 -> id = decodeStringElement(descriptor, 0)
                        1 -> username = decodeStringElement(descriptor, 1)
                        2 -> email = decodeNullableSerializableElement(descriptor, 2, String.serializer(), email)
                        3 -> phone = decodeNullableSerializableElement(descriptor, 3, String.serializer(), phone)
                        4 -> fullName = decodeNullableSerializableElement(descriptor, 4, String.serializer(), fullName)
                        5 -> bio = decodeNullableSerializableElement(descriptor, 5, String.serializer(), bio)
                        6 -> countryCode = decodeStringElement(descriptor, 6)
                        7 -> currencyCode = decodeStringElement(descriptor, 7)
                        8 -> subscriptionTier = decodeStringElement(descriptor, 8)
                        9 -> permissions = decodeSerializableElement(descriptor, 9, UserProfileDto.childSerializers[9].value as DeserializationStrategy<List<String>>, permissions)
                        10 -> userStatus = decodeSerializableElement(descriptor, 10, UserProfileDto.childSerializers[10].value as DeserializationStrategy<AccountStatus>, userStatus)
                        11 -> avatarKey = decodeNullableSerializableElement(descriptor, 11, String.serializer(), avatarKey)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // id and username use !!, so input missing either throws NullPointerException; the
            // rest fall back, e.g. a profile without country_code gets "IN" and one without
            // user_status gets AccountStatus.Pending.
            UserProfileDto(
                id = id!!,
                username = username!!,
                email = email,
                phone = phone,
                fullName = fullName,
                bio = bio,
                countryCode = countryCode ?: "IN",
                currencyCode = currencyCode ?: "INR",
                subscriptionTier = subscriptionTier ?: "free",
                permissions = permissions ?: emptyList(),
                userStatus = userStatus ?: AccountStatus.Pending,
                avatarKey = avatarKey,
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: UserProfileDto): Unit = encoder.encodeStructure(descriptor) {
            // id and username are always written.
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.username)
            // Nullable fields are skipped when null unless shouldEncodeElementDefault returns
            // true: with default encoding off, email = null writes no email key, while email =
            // "a@b" is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.email != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.email)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.phone != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.phone)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.fullName != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.fullName)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.bio != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.bio)
            }
            // These literals must match the fallbacks in deserialize; with default encoding off,
            // countryCode "IN" is omitted and decodes back to "IN", while "US" is written.
            if (shouldEncodeElementDefault(descriptor, 6) || value.countryCode != "IN") {
                encodeStringElement(descriptor, 6, value.countryCode)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.currencyCode != "INR") {
                encodeStringElement(descriptor, 7, value.currencyCode)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.subscriptionTier != "free") {
                encodeStringElement(descriptor, 8, value.subscriptionTier)
            }
            // Compared by list equality, so an empty list is omitted and any list with entries is
            // written.
            if (shouldEncodeElementDefault(descriptor, 9) || value.permissions != emptyList<String>()) {
                encodeSerializableElement(descriptor, 9, UserProfileDto.childSerializers[9].value as SerializationStrategy<List<String>>, value.permissions)
            }
            // Pending is omitted by default, matching the decode fallback that restores it.
            if (shouldEncodeElementDefault(descriptor, 10) || value.userStatus != AccountStatus.Pending) {
                encodeSerializableElement(descriptor, 10, UserProfileDto.childSerializers[10].value as SerializationStrategy<AccountStatus>, value.userStatus)
            }
            // Same null-skip rule as email, phone, full_name and bio.
            if (shouldEncodeElementDefault(descriptor, 11) || value.avatarKey != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.avatarKey)
            }
        }
    }
