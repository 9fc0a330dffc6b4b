/*
 * Draws one piece of chat text with Jetpack Compose, and kind chooses the layout. Kind 0 emits the
 * text through o8_2.b with bodyLarge typography and a modifier from y.c_2.w. Any other kind opens
 * a centered box node and emits the text inside it with labelMedium typography and medium font
 * weight. In both bodies compact picks the color: onPrimary when true and onSurface when false,
 * read through ChatBridges from the current color scheme. invoke casts its first argument to
 * Composer and its second to Integer, so it must be called the way the Compose runtime calls a
 * composable lambda.
 */
package app.chat;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.functions.Function2;

import app.ui.settings.o8_2;

import kotlin.jvm.functions.Function0;

import y0.q_2;

public final class ChatComposableFunction implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    /**
     * True picks the scheme's onPrimary color for the text and false its onSurface color; it is
     * read on every execution, not remembered.
     */
    public final boolean compact;
    /**
     * Passed unchanged as the first argument of o8_2.b in both bodies.
     */
    public final String text;

    public ChatComposableFunction(int kind, String text, boolean compact) {
        this.kind = kind;
        this.compact = compact;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The first argument is false only when the low two bits of changed equal 2. When
                // shouldExecute returns false, the body is skipped and the previous output is
                // kept.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // consume reads the typography provided higher in the tree, so a theme change
                    // reaches this text on the next recomposition.
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    long color;
                    if (this.compact) {
                        // Each branch opens a group with its own key, so when compact flips, the
                        // composer treats the old branch's slots as replaced instead of reusing
                        // them; endReplaceGroup below closes whichever group was opened.
                        composer.startReplaceGroup(-478906050);
                        color = ChatBridges.onPrimary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    } else {
                        composer.startReplaceGroup(-478904738);
                        color = ChatBridges.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    }
                    composer.endReplaceGroup();
                    Modifier modifier = y.c_2.w(Modifier.Companion, 16, 10);
                    o8_2.b(this.text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Alignment center = Alignment.Companion.getCenter();
                    Modifier padded = y.c_2.x(Modifier.Companion, 16, 0.0F, 2);
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    // Long.hashCode folds the 64-bit key into an int by XOR of its two halves,
                    // e.g. 0x100000002L gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves any composed modifier elements against this
                    // composer before the modifier is set on the node.
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Creates the box node only while inserting and reuses the existing one
                    // otherwise. endNode() below closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These calls run after the node is created or reused, and each hands q_2 one
                    // value with the matching ComposeUiNode setter; they must come before the text
                    // call so the text is emitted as this box's child.
                    q_2.G(policy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(boxModifier, composer, ComposeUiNode.Companion.getSetModifier());
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    long color;
                    if (this.compact) {
                        composer.startReplaceGroup(381806906);
                        color = ChatBridges.onPrimary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    } else {
                        composer.startReplaceGroup(381808218);
                        color = ChatBridges.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    }
                    composer.endReplaceGroup();
                    // Medium weight is passed only in this body; kind 0 leaves the weight argument
                    // null.
                    FontWeight weight = FontWeight.Companion.getMedium();
                    o8_2.b(this.text, null, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 1572864, 0, 131002);
                    // Closes the node opened by startReusableNode, and the two must stay paired;
                    // the skip branch opens no node, so it needs no endNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
