/*
 * Returns the shared TermsDocumentDtoSerializer as the kotlinx serializer for TermsDocumentDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class TermsDocumentDtoCompanion {
    public final KSerializer<TermsDocumentDto> serializer() {
        return TermsDocumentDtoSerializer.INSTANCE;
    }
}
