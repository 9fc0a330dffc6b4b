/*
 * Runs one of three composable bodies chosen by mode, reading its inputs from six untyped slots
 * that each body casts to its own types. Mode 0 forwards the captured picker data to
 * SkillPickerActions.render. Mode 1 takes the selected filter from a HomeUiState and a remembered
 * select callback, then renders the same way. Any other mode builds a tag selection screen: a
 * full-size column holding a back-button row and a header column with title, subtitle and search
 * field. Below them come a loading, error or tag-list area that takes the leftover height, and a
 * footer surface.
 */
package app.nordarex;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.navigation.NavHostController;

import actions.SkillPickerActions;

import app.feed.HomeUiState;

import app.phone.TaggedAction;

import app.ui.settings.o8_2;
import app.ui2.ComposerUtils;

import onboarding.OnboardingComponents;
import onboarding.TagSelectionViewModel;
import onboarding.RetryAction;
import onboarding.TagListContentKt;
import onboarding.TagSelectionUiState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import y.c_2;
import y.q1_2;
import y0.q_2;

public final class NordaRexScreen implements Function2<Object, Object, Object> {
    /**
     * Values 0 and 1 pick the picker bodies; every other value, not just 2, builds the tag
     * selection screen.
     */
    public final int mode;
    /**
     * The six slots change meaning with mode. For example, title holds a ChatItemDelegate in modes
     * 0 and 1 but the search query MutableState otherwise, so a slot of the wrong type fails with
     * ClassCastException inside invoke.
     */
    public final Object state;
    public final Object uiState;
    public final Object items;
    public final Object title;
    public final Object onAction;
    public final Object extra;

    /**
     * Arguments must already have the types that the chosen mode casts to in invoke; nothing is
     * checked here.
     */
    public NordaRexScreen(Object state, Object uiState, Object items, Object title, Object onAction, Object extra, int mode) {
        this.mode = mode;
        this.state = state;
        this.uiState = uiState;
        this.items = items;
        this.title = title;
        this.onAction = onAction;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // mode selects which composable body this lambda runs
        switch (this.mode) {
            case 0: {
                // These casts set the mode 0 contract: an ArrayList, the selected filter string,
                // the result list, a ChatItemDelegate, a Function1 and a Modifier.
                ArrayList userRoles = (ArrayList) this.state;
                String selectedFilter = (String) this.uiState;
                List searchResults = (List) this.items;
                ChatItemDelegate activeFilter = (ChatItemDelegate) this.title;
                Function1 onSelect = (Function1) this.onAction;
                Modifier modifier = (Modifier) this.extra;
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).intValue();
                SkillPickerActions.render(userRoles, selectedFilter, searchResults, activeFilter, onSelect, modifier, $composer2, q_2.J(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList userRoles = (ArrayList) this.state;
                HomeUiState state = (HomeUiState) this.uiState;
                List searchResults = (List) this.items;
                ChatItemDelegate activeFilter = (ChatItemDelegate) this.title;
                NavHostController navigateToMachineList = (NavHostController) this.onAction;
                MutableState expandedState$delegate = (MutableState) this.extra;
                Composer $composer1 = (Composer) $composer;
                int $changed2 = ((Integer) $changed).intValue();
                // When the low two bits of the flags equal 2 (for example $changed2 = 2), the
                // first argument is false and the composer may skip the body, keeping its earlier
                // output. Other low bits, such as 1 or 0, make it run.
                if (!$composer1.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    $composer1.skipToGroupEnd();
                } else {
                    // Only the selected filter comes from the UI state; the role list and results
                    // come from the captured slots.
                    String selectedFilter = state.getSelectedFilter();
                    // The select callback is rebuilt only when the nav controller instance or the
                    // expanded state changes, or on first composition when the slot still holds
                    // Composer.Empty. Otherwise the stored Function1 is reused, so render receives
                    // the same object across recompositions.
                    boolean invalid$iv = $composer1.changedInstance(navigateToMachineList) | $composer1.changed(expandedState$delegate);
                    Object it$iv = $composer1.rememberedValue();
                    if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                        it$iv = SkillPickerActions.select(navigateToMachineList, expandedState$delegate);
                        $composer1.updateRememberedValue(it$iv);
                    }
                    Function1 onSelect = (Function1) it$iv;
                    // No modifier is passed and the flags are 0, unlike mode 0, which passes its
                    // captured modifier.
                    SkillPickerActions.render(userRoles, selectedFilter, searchResults, activeFilter, onSelect, null, $composer1, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                // In the default body the slots hold the view model, the tag UI state, the back
                // callback, the query state and the two footer callbacks.
                TagSelectionViewModel viewModel = (TagSelectionViewModel) this.state;
                State tagUiState$delegate = (State) this.uiState;
                Function0 onBackClick = (Function0) this.items;
                MutableState query$delegate = (MutableState) this.title;
                Function0 onSearchChanged = (Function0) this.onAction;
                Function0 onTagSelected = (Function0) this.extra;
                Composer $composer3 = (Composer) $composer;
                int $changed3 = ((Integer) $changed).intValue();
                if (!$composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    $composer3.skipToGroupEnd();
                } else {
                    // This root column fills the screen and stays open until the final endNode, so
                    // every later node is its child or a descendant.
                    Modifier fillMaxSize$default$iv = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Arrangement.Vertical this_$iv = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal vertical$iv = Alignment.Companion.getStart();
                    MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(this_$iv, vertical$iv, $composer3, 0);
                    // Each node follows the same sequence: start a reusable node, create it on
                    // first insert or reuse the existing one on recomposition, then apply the
                    // measure policy, composition locals, key hash and modifier. This order
                    // repeats for every nested node below, and each start must be balanced by a
                    // closing call.
                    int compositeKeyHashCode$iv$iv = Long.hashCode($composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$iv$iv = $composer3.getCurrentCompositionLocalMap();
                    Modifier c$iv$iv = ComposedModifierKt.materializeModifier($composer3, fillMaxSize$default$iv);
                    ComposeUiNode.Companion.getClass();
                    // The node constructor and the setter blocks fetched here are reused for every
                    // nested node in this body.
                    Function0 constructor$iv$iv$iv = ComposeUiNode.Companion.getConstructor();
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(constructor$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    Function2 block$iv$iv$iv = ComposeUiNode.Companion.getSetMeasurePolicy();
                    q_2.G(measurePolicy$iv, $composer3, block$iv$iv$iv);
                    Function2 block2$iv$iv$iv = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    q_2.G(currentCompositionLocalScope$iv$iv, $composer3, block2$iv$iv$iv);
                    int valueOf = compositeKeyHashCode$iv$iv;
                    Function2 block3$iv$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    q_2.w($composer3, valueOf, block3$iv$iv$iv);
                    Function1 block4$iv$iv$iv = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    q_2.C($composer3, block4$iv$iv$iv);
                    Function2 block5$iv$iv$iv = ComposeUiNode.Companion.getSetModifier();
                    q_2.G(c$iv$iv, $composer3, block5$iv$iv$iv);
                    Modifier.Companion companion = Modifier.Companion;
                    // f (8) is also passed after the heading and to the footer surface, so
                    // changing it affects all three places.
                    float f = 8;
                    Modifier top$iv = c_2.z(q1_2.d(companion, 1.0f), f, 16, 0.0f, 0.0f, 12);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // The top row centers its children vertically; it holds only the back button
                    // and closes right after it.
                    MeasurePolicy measurePolicy$iv2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, $composer3, 48);
                    int compositeKeyHashCode$iv$iv$iv = Long.hashCode($composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$iv$iv$iv = $composer3.getCurrentCompositionLocalMap();
                    Modifier c$iv$iv$iv = ComposedModifierKt.materializeModifier($composer3, top$iv);
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(constructor$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    q_2.G(measurePolicy$iv2, $composer3, block$iv$iv$iv);
                    q_2.G(currentCompositionLocalScope$iv$iv$iv, $composer3, block2$iv$iv$iv);
                    ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                    q_2.G(c$iv$iv$iv, $composer3, block5$iv$iv$iv);
                    // The back action is a TaggedAction wrapping onBackClick with tag 4. It is
                    // rebuilt only when onBackClick changes, so the button keeps the same click
                    // object across recompositions.
                    boolean invalid$iv2 = $composer3.changed(onBackClick);
                    Object it$iv2 = $composer3.rememberedValue();
                    if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                        TaggedAction popTaggedSlot = new TaggedAction(onBackClick, 4);
                        it$iv2 = popTaggedSlot;
                        $composer3.updateRememberedValue(popTaggedSlot);
                    }
                    TagPickerBridges.iconButton((Function0) it$iv2, OnboardingComponents.submitButtonLambda, $composer3);
                    // Closes the top row, so the next column is its sibling inside the root
                    // column.
                    $composer3.endNode();
                    // f2 (24) is reused before the search field and for the list's padding and
                    // item spacing.
                    float f2 = 24;
                    Modifier padding$iv$iv = c_2.z(companion, f2, 0, f2, 16, 0);
                    Arrangement.Vertical horizontalArrangement$iv = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal vertical$iv2 = Alignment.Companion.getCenterHorizontally();
                    // The header column centers its children horizontally.
                    MeasurePolicy measurePolicy$iv3 = ColumnKt.columnMeasurePolicy(horizontalArrangement$iv, vertical$iv2, $composer3, 48);
                    int compositeKeyHashCode$iv$iv$iv2 = Long.hashCode($composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$iv$iv$iv2 = $composer3.getCurrentCompositionLocalMap();
                    Modifier c$iv$iv$iv2 = ComposedModifierKt.materializeModifier($composer3, padding$iv$iv);
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(constructor$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    q_2.G(measurePolicy$iv3, $composer3, block$iv$iv$iv);
                    q_2.G(currentCompositionLocalScope$iv$iv$iv2, $composer3, block2$iv$iv$iv);
                    ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv2, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                    q_2.G(c$iv$iv$iv2, $composer3, block5$iv$iv$iv);
                    // Color scheme and typography come from composition locals, so the screen
                    // follows whatever theme encloses it.
                    ColorScheme colorScheme = (ColorScheme) $composer3.consume(ColorSchemeKt.getLocalColorScheme());
                    TextStyle textStyle = ((Typography) $composer3.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
                    FontWeight transformation = FontWeight.Companion.getBold();
                    // The heading uses the headlineMedium style with bold weight and the
                    // onBackground color; textAlign(3) and the trailing integers are passed
                    // through as given.
                    o8_2.b("Pick Your Skills", q1_2.d(companion, 1.0f), TagPickerBridges.onBackground(colorScheme), 0L, null, transformation, 0L, TagPickerBridges.textAlign(3), 0L, 0, false, 0, 0, textStyle, $composer3, 1572918, 0, 129976);
                    c_2.g(q1_2.f(companion, f), $composer3);
                    TextStyle textStyle2 = ((Typography) $composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    // The subtitle uses bodyMedium and onBackground at 0.7 alpha, so it reads
                    // lighter than the heading.
                    o8_2.b("Select what you know best so we can route the right questions to you.", q1_2.d(companion, 1.0f), TagPickerBridges.withAlpha(0.7f, TagPickerBridges.onBackground(colorScheme)), 0L, null, null, 0L, TagPickerBridges.textAlign(3), 0L, 0, false, 0, 0, textStyle2, $composer3, 54, 0, 130040);
                    c_2.g(q1_2.f(companion, f2), $composer3);
                    // Reading query$delegate during composition subscribes this body to it, so
                    // each change to the query recomposes the screen.
                    String value = (String) query$delegate.getValue();
                    Modifier fillMaxWidth$default = q1_2.d(companion, 1.0f);
                    // The leading icon slot holds backButtonLambda only while the state reports
                    // searching; otherwise it is null.
                    Function2 leadingIcon = ((TagSelectionUiState) tagUiState$delegate.getValue()).isSearching() ? OnboardingComponents.backButtonLambda : null;
                    Shape shape = TagPickerBridges.roundedCorner(16);
                    // The field colors are the background color for both of the first two
                    // arguments, then primary, then the outline color at 0.3 alpha.
                    TextFieldColors colors = TagPickerBridges.outlinedTextFieldColors(TagPickerBridges.background(colorScheme), TagPickerBridges.background(colorScheme), TagPickerBridges.primary(colorScheme), TagPickerBridges.withAlpha(0.3f, TagPickerBridges.outline(colorScheme)), $composer3);
                    // The query change handler is remembered with only the view model as key. The
                    // query state captured on first creation stays inside it for as long as the
                    // view model instance is the same.
                    boolean invalid$iv3 = $composer3.changedInstance(viewModel);
                    Object it$iv3 = $composer3.rememberedValue();
                    if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                        MutableState it2 = query$delegate;
                        Function1 onQueryChange = TagPickerBridges.onQueryChange(viewModel, it2);
                        it$iv3 = onQueryChange;
                        $composer3.updateRememberedValue(onQueryChange);
                    }
                    Function1 onValueChanged = (Function1) it$iv3;
                    TagPickerBridges.outlinedTextField(value, onValueChanged, fillMaxWidth$default, OnboardingComponents.profileFieldLambda, OnboardingComponents.avatarLambda, leadingIcon, true, shape, colors, $composer3);
                    // Closes the header column, so the content area and footer below are direct
                    // children of the root column.
                    $composer3.endNode();
                    // Loading is checked before the error, so a state that is loading and also has
                    // an error message shows the skeleton.
                    if (((TagSelectionUiState) tagUiState$delegate.getValue()).isLoading()) {
                        // Each branch uses its own replace group key. Switching between loading,
                        // error and list therefore replaces the previous branch's slots instead of
                        // reusing them.
                        $composer3.startReplaceGroup(1888937066);
                        // Weight 1 with fill true gives this area all the height left in the root
                        // column after the unweighted header and footer are measured.
                        Modifier fillMaxSize$default2 = ColumnScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                        OnboardingComponents.INSTANCE.SkeletonPlaceholder(q1_2.d(fillMaxSize$default2, 1.0f), $composer3, 0);
                        $composer3.endReplaceGroup();
                    } else {
                        String str = ((TagSelectionUiState) tagUiState$delegate.getValue()).getErrorMessage();
                        // A null or blank message, such as "   ", falls through to the tag list.
                        if (str != null && !StringsKt.isBlank(str)) {
                            $composer3.startReplaceGroup(1889102172);
                            Modifier fillMaxSize$default3 = q1_2.d(ColumnScopeInstance.INSTANCE.weight(companion, 1.0f, true), 1.0f);
                            // The error area is a centered box filling the weighted space, with a
                            // column inside it for the message and the retry button.
                            MeasurePolicy measurePolicy$iv4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                            int compositeKeyHashCode$iv$iv$iv3 = Long.hashCode($composer3.getCompositeKeyHashCode());
                            CompositionLocalMap currentCompositionLocalScope$iv$iv$iv3 = $composer3.getCurrentCompositionLocalMap();
                            Modifier c$iv$iv$iv3 = ComposedModifierKt.materializeModifier($composer3, fillMaxSize$default3);
                            $composer3.startReusableNode();
                            if ($composer3.getInserting()) {
                                $composer3.createNode(constructor$iv$iv$iv);
                            } else {
                                $composer3.useNode();
                            }
                            q_2.G(measurePolicy$iv4, $composer3, block$iv$iv$iv);
                            q_2.G(currentCompositionLocalScope$iv$iv$iv3, $composer3, block2$iv$iv$iv);
                            ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv3, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                            q_2.G(c$iv$iv$iv3, $composer3, block5$iv$iv$iv);
                            MeasurePolicy measurePolicy$iv5 = ColumnKt.columnMeasurePolicy(horizontalArrangement$iv, vertical$iv2, $composer3, 48);
                            int compositeKeyHashCode$iv$iv$iv4 = Long.hashCode($composer3.getCompositeKeyHashCode());
                            CompositionLocalMap currentCompositionLocalScope$iv$iv$iv4 = $composer3.getCurrentCompositionLocalMap();
                            Modifier c$iv$iv$iv4 = ComposedModifierKt.materializeModifier($composer3, companion);
                            $composer3.startReusableNode();
                            if ($composer3.getInserting()) {
                                $composer3.createNode(constructor$iv$iv$iv);
                            } else {
                                $composer3.useNode();
                            }
                            q_2.G(measurePolicy$iv5, $composer3, block$iv$iv$iv);
                            q_2.G(currentCompositionLocalScope$iv$iv$iv4, $composer3, block2$iv$iv$iv);
                            ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv4, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                            q_2.G(c$iv$iv$iv4, $composer3, block5$iv$iv$iv);
                            String str2 = ((TagSelectionUiState) tagUiState$delegate.getValue()).getErrorMessage();
                            // The message is read again from the state, and null becomes an empty
                            // string.
                            o8_2.b(str2 == null ? "" : str2, c_2.v(companion, 16), TagPickerBridges.error(colorScheme), 0L, null, null, 0L, TagPickerBridges.textAlign(3), 0L, 0, false, 0, 0, null, $composer3, 48, 0, 261112);
                            // The retry action wraps the view model with tag 0 and is rebuilt only
                            // when the view model instance changes.
                            boolean invalid$iv4 = $composer3.changedInstance(viewModel);
                            Object it$iv4 = $composer3.rememberedValue();
                            if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                                it$iv4 = new RetryAction(viewModel, 0);
                                $composer3.updateRememberedValue(it$iv4);
                            }
                            Function0 onClick$iv$iv = (Function0) it$iv4;
                            TagPickerBridges.textButton(onClick$iv$iv, OnboardingComponents.tagChipLambda, $composer3);
                            // This branch has no separate endNode or endReplaceGroup calls. This
                            // is the only closing call after the column, the box and the replace
                            // group opened above, so keep it in step if nodes are added.
                            ComposerUtils.endGroups($composer3, true, true, false);
                        } else {
                            $composer3.startReplaceGroup(1889968467);
                            // The tag list is built from three remembered states chained one after
                            // another, each keyed on the value of the state before it.
                            String str3 = (String) query$delegate.getValue();
                            List list = ((TagSelectionUiState) tagUiState$delegate.getValue()).getTags();
                            List list2 = ((TagSelectionUiState) tagUiState$delegate.getValue()).getSearchResults();
                            // The filtered tags state is rebuilt when the query text, the full tag
                            // list or the search results change, or on first composition. Its
                            // lambda reads the query and tag states through
                            // TagPickerBridges.filteredTags, and the result is used as a State.
                            boolean invalid$iv5 = $composer3.changed(str3) | $composer3.changed(list) | $composer3.changed(list2);
                            Object it$iv5 = $composer3.rememberedValue();
                            if (invalid$iv5 || it$iv5 == Composer.Companion.getEmpty()) {
                                MutableState query$delegate2 = query$delegate;
                                State tagUiState$delegate2 = tagUiState$delegate;
                                Function0 filteredTags = () -> TagPickerBridges.filteredTags(query$delegate2, tagUiState$delegate2);
                                Object mutableStateOf$default = q_2.r(filteredTags);
                                it$iv5 = mutableStateOf$default;
                                $composer3.updateRememberedValue(mutableStateOf$default);
                            }
                            State filteredTags2 = (State) it$iv5;
                            // Keyed on the current filtered list value, so a new filtered list
                            // rebuilds the grouped-tags state built from it.
                            boolean invalid$iv6 = $composer3.changed((List) filteredTags2.getValue());
                            Object it$iv6 = $composer3.rememberedValue();
                            if (invalid$iv6 || it$iv6 == Composer.Companion.getEmpty()) {
                                State filteredTags3 = filteredTags2;
                                Function0 selectedTags = () -> TagPickerBridges.groupedTags(filteredTags3);
                                Object mutableStateOf$default2 = q_2.r(selectedTags);
                                it$iv6 = mutableStateOf$default2;
                                $composer3.updateRememberedValue(mutableStateOf$default2);
                            }
                            State selectedTags2 = (State) it$iv6;
                            // Keyed on the grouped map value; its lambda calls
                            // TagPickerBridges.groups on the grouped-tags state.
                            boolean invalid$iv7 = $composer3.changed((Map) selectedTags2.getValue());
                            Object it$iv7 = $composer3.rememberedValue();
                            if (invalid$iv7 || it$iv7 == Composer.Companion.getEmpty()) {
                                Function0 uniqueSelected = () -> TagPickerBridges.groups(selectedTags2);
                                Object mutableStateOf$default3 = q_2.r(uniqueSelected);
                                it$iv7 = mutableStateOf$default3;
                                $composer3.updateRememberedValue(mutableStateOf$default3);
                            }
                            State uniqueSelected2 = (State) it$iv7;
                            // The list content lambda is rebuilt if any of the three chained
                            // states, the view model instance or the tag state object changes. It
                            // also captures query$delegate, which is not one of the keys.
                            boolean invalid$iv8 = $composer3.changed(filteredTags2) | $composer3.changedInstance(viewModel) | $composer3.changed(tagUiState$delegate) | $composer3.changed(uniqueSelected2) | $composer3.changed(selectedTags2);
                            Object it$iv8 = $composer3.rememberedValue();
                            if (invalid$iv8 || it$iv8 == Composer.Companion.getEmpty()) {
                                State filteredTags4 = filteredTags2;
                                TagSelectionViewModel viewModel2 = viewModel;
                                Function1<LazyListScope, Unit> tagListContent = scope -> {
                                    TagListContentKt.TagListContent(scope, filteredTags4, query$delegate, viewModel2, tagUiState$delegate, uniqueSelected2, selectedTags2);
                                    return Unit.INSTANCE;
                                };
                                $composer3.updateRememberedValue(tagListContent);
                                it$iv8 = tagListContent;
                            }
                            // The lazy list takes the weighted space, with padding arguments 24,
                            // 24, 24 and 2 and a spacing of 24 between items; the remembered
                            // lambda supplies its rows.
                            LazyDslKt.LazyColumn(ColumnScopeInstance.INSTANCE.weight(companion, 1.0f, true), null, TagPickerBridges.paddingValues(f2, f2, f2, 2), false, TagPickerBridges.spacedBy(f2), null, null, false, null, (Function1) it$iv8, $composer3, 0, 490);
                            $composer3.endReplaceGroup();
                        }
                    }
                    // The footer surface comes after the weighted area, so it sits at the bottom
                    // of the root column, full width, on the background color. Its content is a
                    // composable lambda remembered under a fixed key and built from the view
                    // model, both footer callbacks and the tag state.
                    TagPickerBridges.surface(q1_2.d(companion, 1.0f), TagPickerBridges.background(colorScheme), f, (Function2) ComposableLambdaKt.rememberComposableLambda(251124890, true, TagSelectionFooterKt.TagSelectionFooter(viewModel, onSearchChanged, onTagSelected, tagUiState$delegate), $composer3, 54), $composer3);
                    // Closes the root column opened at the start of this body.
                    $composer3.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed constructor for the first body: it stores mode 0 whatever value is passed as mode.
     */
    public NordaRexScreen(ArrayList state, String uiState, List items, ChatItemDelegate title, Function1 onAction, Modifier extra, int mode) {
        this.mode = 0;
        this.state = state;
        this.uiState = uiState;
        this.items = items;
        this.title = title;
        this.onAction = onAction;
        this.extra = extra;
    }
}
