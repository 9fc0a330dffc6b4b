package app.chat;

import core.Unit;

import font.FontWeight;

import app.functions.Function2;

import layout.BoxLayout;
import layout.PaddingModifiers;

import material.ColorLocals;
import material.TextComposables;
import material.ThemeColors;
import material.ThemeTypography;
import material.TypographyLocals;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeOps;

import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.CompositionLocalScope;

import text.TextStyleValue;

import ui.Alignments;
import ui.BaseModifier;
import ui.BoxAlignment;
import ui.Modifier;
import ui.Modifiers;

/**
 * Composable body with two shapes. Kind 0 draws padded body text. Any other kind draws
 * medium-weight label text centred in a box node.
 */
public final class ChatComposableFunction implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final boolean compact;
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
                // The second argument is false only when the low two bits of changed equal 2. When
                // shouldExecute returns false, the body is skipped and the previous output is
                // kept.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyleValue style = ((ThemeTypography) composer.consume(TypographyLocals.LOCAL)).bodyLarge;
                    long color;
                    if (this.compact) {
                        // Each branch opens a replace group under its own key, so toggling compact
                        // swaps groups instead of reusing the other branch's slots. The group is
                        // closed right after the branch.
                        composer.startReplaceGroup(-478906050);
                        color = ((ThemeColors) composer.consume(ColorLocals.LOCAL)).onPrimary;
                    } else {
                        composer.startReplaceGroup(-478904738);
                        color = ((ThemeColors) composer.consume(ColorLocals.LOCAL)).onSurface;
                    }
                    composer.endGroup(false);
                    Modifier modifier = PaddingModifiers.paddingSymmetric(BaseModifier.INSTANCE, 16, 10);
                    TextComposables.text(this.text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    BoxAlignment center = Alignments.CENTER;
                    Modifier padded = PaddingModifiers.paddingSymmetricWithDefaults(BaseModifier.INSTANCE, 16, 0.0F, 2);
                    MeasurePolicy policy = BoxLayout.measurePolicy(center, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope locals = composer.currentCompositionLocalMap();
                    Modifier boxModifier = Modifiers.materialize(padded, composer);
                    NodeFactory constructor = NodeOps.CONSTRUCTOR;
                    // Creates the box node only while inserting and reuses the existing one
                    // otherwise. endGroup(true) below closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are applied in a fixed order: measure policy, locals, key
                    // hash, init callback, then modifier.
                    ComposeRuntime.setValue(policy, composer, NodeOps.SET_MEASURE_POLICY);
                    ComposeRuntime.setValue(locals, composer, NodeOps.SET_LOCALS);
                    ComposeRuntime.setKeyHash(composer, hashCode, NodeOps.SET_KEY_HASH);
                    ComposeRuntime.runUpdate(composer, NodeOps.NODE_INIT);
                    ComposeRuntime.setValue(boxModifier, composer, NodeOps.SET_MODIFIER);
                    TextStyleValue style = ((ThemeTypography) composer.consume(TypographyLocals.LOCAL)).labelMedium;
                    long color;
                    if (this.compact) {
                        composer.startReplaceGroup(381806906);
                        color = ((ThemeColors) composer.consume(ColorLocals.LOCAL)).onPrimary;
                    } else {
                        composer.startReplaceGroup(381808218);
                        color = ((ThemeColors) composer.consume(ColorLocals.LOCAL)).onSurface;
                    }
                    composer.endGroup(false);
                    FontWeight weight = FontWeight.MEDIUM;
                    TextComposables.text(this.text, null, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 1572864, 0, 131002);
                    // Must stay paired with startReusableNode above. Without it, the following
                    // groups would nest inside the box.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
