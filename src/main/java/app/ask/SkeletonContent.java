/*
 * Draws placeholder bars, each coloured from shimmerColor and the value of alphaState read at that
 * bar. Kind 0 builds a padded column with a header row of two bars, two body bars, and a bottom
 * row of three dimmer bars. Any other kind builds a column of two bars. Every node is started,
 * configured and closed by hand, so each startReusableNode needs a matching endNode in reverse
 * order.
 */
package app.ask;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ComposerUtils;

public final class SkeletonContent implements Function2 {
    /**
     * 0 selects the header, body and bottom-row layout. Any other value selects the two-bar
     * layout.
     */
    public final int $kind;
    public final long shimmerColor;
    public final State alphaState;

    /**
     * Arguments come in the order colour, alpha state, kind, not the field order.
     */
    public SkeletonContent(long j, State alphaAnimation, int i) {
        this.$kind = i;
        this.shimmerColor = j;
        this.alphaState = alphaAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        // Kept as a State and read again for each bar, so every Box picks up the alpha current
        // during that pass.
        State alpha = this.alphaState;
        long color = this.shimmerColor;
        switch ($kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The first shouldExecute argument is false only when the low two bits of changed
                // are 2, and the second is its lowest bit. For example, changed 2 gives false and
                // 0, and changed 3 gives true and 1.
                int changed = (Integer) obj2;
                // When this check fails, the composer's skipToGroupEnd() is called instead and nothing is
                // emitted for this pass.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier fillWidth = y.q1_2.d(modifier, 1.0f);
                    // Padding and column spacing both come from the SpacingInfo supplied through
                    // TextStyleDefaults.largeStyle: medium for the padding, small for the spacing.
                    ProvidableCompositionLocal spacingKey = app.info.TextStyleDefaults.largeStyle;
                    Modifier padded = y.c_2.v(fillWidth, ((app.info.SpacingInfo) composer.consume(spacingKey)).medium);
                    Arrangement.Horizontal alignment = Arrangement.INSTANCE.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(AskBridges.spacedBy(((app.info.SpacingInfo) composer.consume(spacingKey)).small), Alignment.Companion.getStart(), composer, 0);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Each node below follows one order: startReusableNode, then createNode(nodeFactory)
                    // while inserting or useNode otherwise, then policy, locals, key hash and modifier. Keep
                    // that order when adding a node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setter objects fetched here are reused by both row nodes below.
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    y0.q_2.G(columnPolicy, composer, setPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    y0.q_2.G(locals, composer, setLocals);
                    int keyHash = compositeKey;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    y0.q_2.w(composer, keyHash, setKeyHash);
                    Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    y0.q_2.C(composer, applyKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    y0.q_2.G(columnModifier, composer, setModifier);
                    // The header row places its bars with SpaceEvenly and top alignment.
                    // verticalAlignment is reused by the bottom row.
                    Modifier rowFill = y.q1_2.d(modifier, 1.0f);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getSpaceEvenly();
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 6);
                    int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowFill);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    y0.q_2.G(rowPolicy, composer, setPolicy);
                    y0.q_2.G(rowLocals, composer, setLocals);
                    // The row sets its key hash through ComposerUtils.updateCompositeKeyHash,
                    // passing both setters, where the column used separate w and C calls.
                    ComposerUtils.updateCompositeKeyHash(rowKey, composer, setKeyHash, composer, applyKeyHash);
                    y0.q_2.G(rowModifier, composer, setModifier);
                    // The header row has two 18-high bars, 90 and 70 wide. The endNode() after the
                    // second bar closes it.
                    Modifier titleWidth = y.q1_2.n(modifier, 90);
                    float lineHeight = 18;
                    Modifier titleLine = y.q1_2.f(titleWidth, lineHeight);
                    // Each bar recomputes its colour from alpha and shimmerColor, so a changing
                    // alpha reaches every bar.
                    long titleColor = t1.u_2.c(((Number) alpha.getValue()).floatValue(), color);
                    float cornerRadius = 4;
                    BoxKt.Box(AskBridges.background(titleLine, titleColor, AskBridges.roundedCorner(cornerRadius)), composer, 0);
                    BoxKt.Box(AskBridges.background(y.q1_2.f(y.q1_2.n(modifier, 70), lineHeight),
                            t1.u_2.c(((Number) alpha.getValue()).floatValue(), color), AskBridges.roundedCorner(cornerRadius)), composer, 0);
                    composer.endNode();
                    // The header row was closed just before, so the two body bars are direct
                    // children of the column.
                    Modifier bodyWidth = y.q1_2.d(modifier, 0.9f);
                    float bodyHeight = 16;
                    BoxKt.Box(AskBridges.background(y.q1_2.f(bodyWidth, bodyHeight), t1.u_2.c(((Number) alpha.getValue()).floatValue(), color),
                            AskBridges.roundedCorner(cornerRadius)), composer, 0);
                    BoxKt.Box(AskBridges.background(y.q1_2.f(y.q1_2.d(modifier, 0.6f), bodyHeight),
                            t1.u_2.c(((Number) alpha.getValue()).floatValue(), color), AskBridges.roundedCorner(cornerRadius)), composer, 0);
                    // The bottom row uses a fixed spacing of 6 instead of SpaceEvenly, with the
                    // same top alignment.
                    MeasurePolicy bottomRowPolicy = RowKt.rowMeasurePolicy(AskBridges.spacedBy(6), verticalAlignment, composer, 6);
                    int bottomRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap bottomRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier bottomRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    y0.q_2.G(bottomRowPolicy, composer, setPolicy);
                    y0.q_2.G(bottomRowLocals, composer, setLocals);
                    ComposerUtils.updateCompositeKeyHash(bottomRowKey, composer, setKeyHash, composer, applyKeyHash);
                    y0.q_2.G(bottomRowModifier, composer, setModifier);
                    // No call in this branch closes this group. The three calls after the loop end it
                    // together with the bottom row and the outer column.
                    composer.startReplaceGroup(9445099);
                    // Draws three identical bars whose alpha is scaled by 0.6: an alpha of 1.0
                    // gives 0.6, and 0.5 gives 0.3.
                    for (int i = 0; i < 3; i++) {
                        BoxKt.Box(AskBridges.background(y.q1_2.f(y.q1_2.n(modifier, 50), 20),
                                t1.u_2.c(((Number) alpha.getValue()).floatValue() * 0.6f, color), AskBridges.roundedCorner(cornerRadius)), composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                } else {
                    // No node was started in this branch, so none is ended.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The same 20 serves as the padding passed to v and as the second argument of
                    // f for both bars.
                    float dimension = 20;
                    Modifier padded2 = y.c_2.v(modifier, dimension);
                    // The bars are spaced by a fixed 10, unlike kind 0, which takes its spacing
                    // from SpacingInfo.
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(AskBridges.spacedBy(10), Alignment.Companion.getStart(), composer2, 6);
                    int compositeKey2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier columnModifier2 = ComposedModifierKt.materializeModifier(composer2, padded2);
                    Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    // The setters are fetched inline here because this kind has only one node.
                    y0.q_2.G(columnPolicy2, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    y0.q_2.G(locals2, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    y0.q_2.w(composer2, compositeKey2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    y0.q_2.C(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    y0.q_2.G(columnModifier2, composer2, ComposeUiNode.Companion.getSetModifier());
                    Modifier firstLine = y.q1_2.f(y.q1_2.d(modifier, 1.0f), dimension);
                    long lineColor = t1.u_2.c(((Number) alpha.getValue()).floatValue(), color);
                    float cornerRadius2 = 4;
                    BoxKt.Box(AskBridges.background(firstLine, lineColor, AskBridges.roundedCorner(cornerRadius2)), composer2, 0);
                    BoxKt.Box(AskBridges.background(y.q1_2.f(y.q1_2.d(modifier, 0.7f), dimension),
                            t1.u_2.c(((Number) alpha.getValue()).floatValue(), color), AskBridges.roundedCorner(cornerRadius2)), composer2, 0);
                    // The single endNode closes the column. This kind has no inner row.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
