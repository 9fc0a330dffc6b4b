/*
 * Emits the body of a chat screen as one column filling its padded area, with 16 padding on all
 * sides and 12 spacing between children. The column node is opened with startReusableNode and
 * closed by endNode. Between those calls come, in order: a card for the pending question, a card
 * for the selected answerer, two attachment lists, a spacer, an offline banner and a navigation
 * button. The backendOnline flag feeds both the banner and the button's enabled state, and the
 * NavHostController only reaches the remembered click handler.
 */
package app.ask

import app.banner.StatusBanners
import app.compose.lambdas.CardContentLambda
import app.compose.runtime.ComposableLambdas
import app.dispatch.ActionButtons
import app.dispatch.ActionInvoker
import app.layout.Arrangements
import app.layout.PaddingModifiers
import app.layout.PaddingValues
import app.layout.RowColumnPolicy
import app.layout.SizeModifiers
import app.material.MaterialComponents
import androidx.navigation.NavHostController
import app.node.ComposeNodeFunctions
import app.runtime.Composer
import app.runtime.SlotSentinel
import app.runtime.Updater
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.workflow.AttachmentLists
import app.workflow.PendingQuestion
import app.workflow.SelectedAnswerer

class ChatContentLambda(
    val questionerAttachments: PendingQuestion,
    val backendOnline: Boolean,
    val chatAction: NavHostController,
    val answererAttachments: SelectedAnswerer,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var intValue = changed
        // When the caller left the paddingValues bits (mask 6) unset, they are filled here: 4 if
        // the composer sees a changed value, 2 if not.
        if ((intValue and 6) == 0) {
            intValue = intValue or if (composer.changed(paddingValues)) 4 else 2
        }
        // With the bits above set, the body runs unless the 0x13 mask equals 18 and shouldExecute
        // allows skipping.
        if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
            val columnModifier = PaddingModifiers.paddingAll(PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize, paddingValues), 16)
            val measurePolicy = RowColumnPolicy.columnMeasurePolicy(Arrangements.spacedBy(12), Alignments.horizontalAlignment, composer, 6)
            // Key hash, composition locals and materialized modifier are gathered before the node
            // starts, because the Updater calls below write them into it.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(columnModifier, composer)
            val constructor = ComposeNodeFunctions.constructor
            composer.startReusableNode()
            // On first composition a new node is created from the constructor; on later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Each Updater call applies one property to the current node: measure policy, locals,
            // key hash, an update hook, then the modifier.
            Updater.set(measurePolicy, composer, ComposeNodeFunctions.setMeasurePolicy)
            Updater.set(localMap, composer, ComposeNodeFunctions.setCompositionLocals)
            Updater.setCompositeKeyHash(composer, keyHash, ComposeNodeFunctions.setCompositeKeyHash)
            Updater.update(composer, ComposeNodeFunctions.onUpdate)
            Updater.set(materializedModifier, composer, ComposeNodeFunctions.setModifier)

            val modifier = EmptyModifier.instance

            // Question and answerer cards, followed by their attachment lists
            val question = questionerAttachments
            // The lambda is remembered under a fixed key, so the card content keeps its identity
            // across recompositions; CardContentLambda gets selector 21 here and 22 for the
            // answerer card.
            MaterialComponents.card(
                SizeModifiers.fillMaxWidth(modifier, 1.0f), null, null, null, null,
                ComposableLambdas.remember(-2062555496, CardContentLambda(question, 21), composer),
                composer, 196614, 30
            )
            MaterialComponents.card(
                SizeModifiers.fillMaxWidth(modifier, 1.0f), null, null, null, null,
                ComposableLambdas.remember(251851535, CardContentLambda(answererAttachments, 22), composer),
                composer, 196614, 30
            )
            AttachmentSections.attachmentSection("Questioner attachments", question.attachments, composer, 6)
            // The answerer list is read from AttachmentLists.answererAttachments, not from the
            // answererAttachments property, which only feeds the second card.
            AttachmentSections.attachmentSection("Answerer attachments", AttachmentLists.answererAttachments, composer, 6)

            PaddingModifiers.spacer(SizeModifiers.height(modifier, 4), composer)

            // Offline warning banner
            val online = backendOnline
            StatusBanners.warningBanner(online, "Backend service is offline. Chat is temporarily disabled.", null, composer, 48, 4)

            // Action button; enabled only while the backend is online
            val navigator = chatAction
            val navigatorChanged = composer.changedInstance(navigator)
            var onClick = composer.rememberedValue()
            // The click handler is rebuilt only when the navigator instance changes or the slot is
            // still empty. Otherwise the remembered ActionInvoker is reused, which keeps the
            // button argument stable.
            if (navigatorChanged || onClick === SlotSentinel.empty) {
                onClick = ActionInvoker(navigator, 29)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            MaterialComponents.button(
                onClick as () -> Unit,
                SizeModifiers.fillMaxWidth(modifier, 1.0f),
                online, null, null, null, null, null, null,
                ComposableLambdas.remember(1267816342, ActionButtons(online, 3), composer),
                composer, 805306416, 504
            )
            // Closes the column node; every child emitted since startReusableNode belongs to it.
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
