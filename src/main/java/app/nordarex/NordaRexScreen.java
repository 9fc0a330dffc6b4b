package app.nordarex;

import lang.Unit;

import routing.Navigator;

import measure.MeasurePolicy;

import ui.Alignments;
import ui.FillModifier;
import ui.Horizontal;
import ui.Modifier2;
import ui.ModifierResolver;
import ui.Vertical;

import node.ComposeNodeConstructor;
import node.ComposeNodeFunctions;
import node.ComposeNodeSetter;
import node.ComposeNodeUpdater;
import node.ComposeNodes;

import actions.SkillPickerActions;

import app.feed.HomeUiState;

import app.navigation.NavigationStateSupplier;

import app.phone.TaggedAction;

import app.ui2.ComposerUtils;
import app.ui2.SwitchLambda;

import material.AppTheme;
import material.Surfaces;
import material.TextFieldColors;
import material.TextFieldColorsFactory;
import material.TextFieldDefaults;
import material.TextInput;

import list.ListComponents;

import fonts.VisualTransformation;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaUtils;

import strings.StringUtils;

import paragraph.InputOptions;

import okhttp3.internal.http2.f_2;

import shapes.Shape;
import shapes.ShapeFactory;

import onboarding.OnboardingComponents;
import onboarding.TagSelectionViewModel;
import onboarding.RetryAction;
import onboarding.TagListContent;
import onboarding.TagSelectionUiState;

import graphics.ColorDefaults;

import text.TextStyleValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import layout.Alignment;
import layout.Arrangement;
import layout.BoxFactory;
import layout.BoxLayout;
import layout.BoxPolicy;
import layout.FillElement;
import layout.LayoutFactory;
import layout.ModifierFactory;
import layout.PaddingModifiers;
import layout.RowColumnPolicy;
import layout.SizeModifiers;

import runtime.Composer;
import runtime.ComposeRuntime;
import runtime.ComposerKeys;
import runtime.CompositionLocalScope;
import runtime.ItemHolder;
import runtime.MutableState;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

/**
 * Composable lambda with untyped fields that each branch casts to its own types. If a field's type
 * does not match its mode, invoke throws ClassCastException.
 */
public final class NordaRexScreen implements Function2 {
    public final int mode;
    public final Object state;
    public final Object uiState;
    public final Object items;
    public final Object title;
    public final Object onAction;
    public final Object extra;

    /**
     * The field meaning depends on mode. Pass values in the order the matching branch casts them.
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
                ArrayList userRoles = (ArrayList) this.state;
                String selectedFilter = (String) this.uiState;
                List searchResults = (List) this.items;
                ChatItemDelegate activeFilter = (ChatItemDelegate) this.title;
                Function1 onSelect = (Function1) this.onAction;
                Modifier2 modifier = (Modifier2) this.extra;
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).intValue();
                SkillPickerActions.render(userRoles, selectedFilter, searchResults, activeFilter, onSelect, modifier, $composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList userRoles = (ArrayList) this.state;
                HomeUiState state = (HomeUiState) this.uiState;
                List searchResults = (List) this.items;
                ChatItemDelegate activeFilter = (ChatItemDelegate) this.title;
                Navigator navigateToMachineList = (Navigator) this.onAction;
                MutableState expandedState$delegate = (MutableState) this.extra;
                Composer $composer1 = (Composer) $composer;
                int $changed2 = ((Integer) $changed).intValue();
                // When the low two bits equal 2 and the composer allows skipping, the whole body
                // is skipped and the previous output stays.
                if (!$composer1.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    $composer1.skipToGroupEnd();
                } else {
                    String selectedFilter = state.selectedFilter;
                    // Keyed on the navigator instance and the expanded state. A new value for
                    // either rebuilds the select callback; otherwise the same object is reused.
                    boolean invalid$iv = $composer1.changedInstance(navigateToMachineList) | $composer1.changed(expandedState$delegate);
                    Object it$iv = $composer1.rememberedValue();
                    // EMPTY means this slot has never stored a value, so the first composition
                    // always builds the callback.
                    if (invalid$iv || it$iv == ComposerKeys.EMPTY) {
                        it$iv = new SwitchLambda(2, navigateToMachineList, expandedState$delegate);
                        $composer1.updateRememberedValue(it$iv);
                    }
                    Function1 onSelect = (Function1) it$iv;
                    // No modifier and changed flags of 0 are passed, so render sees every argument
                    // as uncertain.
                    SkillPickerActions.render(userRoles, selectedFilter, searchResults, activeFilter, onSelect, null, $composer1, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                TagSelectionViewModel viewModel = (TagSelectionViewModel) this.state;
                ItemHolder tagUiState$delegate = (ItemHolder) this.uiState;
                Function0 onBackClick = (Function0) this.items;
                MutableState query$delegate = (MutableState) this.title;
                Function0 onSearchChanged = (Function0) this.onAction;
                Function0 onTagSelected = (Function0) this.extra;
                Composer $composer3 = (Composer) $composer;
                int $changed3 = ((Integer) $changed).intValue();
                if (!$composer3.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    $composer3.skipToGroupEnd();
                } else {
                    // Root column fills the screen. Its node is closed by the last endGroup(true)
                    // in this branch.
                    FillElement fillMaxSize$default$iv = SizeModifiers.fillMaxSize;
                    Arrangement this_$iv = Alignment.top;
                    Vertical vertical$iv = Alignments.start;
                    RowColumnPolicy measurePolicy$iv = LayoutFactory.columnMeasurePolicy(this_$iv, vertical$iv, $composer3, 0);
                    // Long.hashCode XORs the two 32-bit halves of the key; for example, a key of
                    // 0x1_00000001 hashes to 0.
                    int compositeKeyHashCode$iv$iv = Long.hashCode($composer3.compositeKey);
                    CompositionLocalScope currentCompositionLocalScope$iv$iv = $composer3.currentCompositionLocalScope();
                    Modifier2 c$iv$iv = ModifierResolver.materialize(fillMaxSize$default$iv, $composer3);
                    ComposeNodes.INSTANCE.getClass();
                    ComposeNodeConstructor constructor$iv$iv$iv = ComposeNodeFunctions.constructor;
                    // Reuses the node already at this position unless the composer is inserting.
                    // The setters below then run in a fixed order: measure policy, local scope,
                    // key hash, update, modifier.
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        $composer3.createNode(constructor$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    ComposeNodeSetter block$iv$iv$iv = ComposeNodeFunctions.setMeasurePolicy;
                    ComposeRuntime.set(measurePolicy$iv, $composer3, block$iv$iv$iv);
                    ComposeNodeSetter block2$iv$iv$iv = ComposeNodeFunctions.setLocalScope;
                    ComposeRuntime.set(currentCompositionLocalScope$iv$iv, $composer3, block2$iv$iv$iv);
                    Integer valueOf = compositeKeyHashCode$iv$iv;
                    ComposeNodeSetter block3$iv$iv$iv = ComposeNodeFunctions.setCompositeKeyHash;
                    ComposeRuntime.setValue($composer3, valueOf, block3$iv$iv$iv);
                    ComposeNodeUpdater block4$iv$iv$iv = ComposeNodeFunctions.applyUpdate;
                    ComposeRuntime.apply($composer3, block4$iv$iv$iv);
                    ComposeNodeSetter block5$iv$iv$iv = ComposeNodeFunctions.setModifier;
                    ComposeRuntime.set(c$iv$iv, $composer3, block5$iv$iv$iv);
                    FillModifier companion = FillModifier.INSTANCE;
                    // 8 is shared by the top bar padding, the spacer under the headline and the
                    // bottom surface, so changing it changes all three.
                    float f = 8;
                    // The top bar row spans the full width, with 8 and 16 on its first two padding
                    // sides.
                    Modifier2 top$iv = PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(companion, 1.0f), f, 16, 0.0f, 0.0f, 12);
                    Horizontal alignment = Alignments.centerVertically;
                    BoxPolicy measurePolicy$iv2 = BoxFactory.rowMeasurePolicy(Alignment.start, alignment, $composer3, 48);
                    int compositeKeyHashCode$iv$iv$iv = Long.hashCode($composer3.compositeKey);
                    CompositionLocalScope currentCompositionLocalScope$iv$iv$iv = $composer3.currentCompositionLocalScope();
                    Modifier2 c$iv$iv$iv = ModifierResolver.materialize(top$iv, $composer3);
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        $composer3.createNode(constructor$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    ComposeRuntime.set(measurePolicy$iv2, $composer3, block$iv$iv$iv);
                    ComposeRuntime.set(currentCompositionLocalScope$iv$iv$iv, $composer3, block2$iv$iv$iv);
                    ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                    ComposeRuntime.set(c$iv$iv$iv, $composer3, block5$iv$iv$iv);
                    // The back wrapper is rebuilt only when onBackClick changes; otherwise the
                    // remembered TaggedAction is passed again.
                    boolean invalid$iv2 = $composer3.changed(onBackClick);
                    Object it$iv2 = $composer3.rememberedValue();
                    if (invalid$iv2 || it$iv2 == ComposerKeys.EMPTY) {
                        TaggedAction popTaggedSlot = new TaggedAction(onBackClick, 4);
                        it$iv2 = popTaggedSlot;
                        $composer3.updateRememberedValue(popTaggedSlot);
                    }
                    AppTheme.iconButton((Function0) it$iv2, null, false, null, null, OnboardingComponents.submitButtonLambda, $composer3, 1572864, 62);
                    // Closes the back-button row opened above.
                    $composer3.endGroup(true);
                    // 24 is shared by the header column padding, the spacer before the search
                    // field, and the list padding and spacing.
                    float f2 = 24;
                    // 24 on the first and third sides, 0 and 16 on the second and fourth.
                    Modifier2 padding$iv$iv = PaddingModifiers.padding(companion, f2, 0, f2, 16);
                    // The arrangement and alignment here are reused by the error column further
                    // down.
                    Arrangement horizontalArrangement$iv = Alignment.top;
                    Vertical vertical$iv2 = Alignments.centerHorizontally;
                    RowColumnPolicy measurePolicy$iv3 = LayoutFactory.columnMeasurePolicy(horizontalArrangement$iv, vertical$iv2, $composer3, 48);
                    int compositeKeyHashCode$iv$iv$iv2 = Long.hashCode($composer3.compositeKey);
                    CompositionLocalScope currentCompositionLocalScope$iv$iv$iv2 = $composer3.currentCompositionLocalScope();
                    Modifier2 c$iv$iv$iv2 = ModifierResolver.materialize(padding$iv$iv, $composer3);
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        $composer3.createNode(constructor$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    ComposeRuntime.set(measurePolicy$iv3, $composer3, block$iv$iv$iv);
                    ComposeRuntime.set(currentCompositionLocalScope$iv$iv$iv2, $composer3, block2$iv$iv$iv);
                    ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv2, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                    ComposeRuntime.set(c$iv$iv$iv2, $composer3, block5$iv$iv$iv);
                    TextStyleValue textStyle = AppTheme.typography($composer3).headline;
                    VisualTransformation transformation = VisualTransformation.strong;
                    TextFieldDefaults.text("Pick Your Skills", SizeModifiers.fillMaxWidth(companion, 1.0f), AppTheme.colors($composer3).onBackground, 0L, null, transformation, 0L, new InputOptions(3), 0L, 0, false, 0, 0, textStyle, $composer3, 1572918, 0, 129976);
                    PaddingModifiers.spacer(SizeModifiers.height(companion, f), $composer3);
                    TextStyleValue textStyle2 = AppTheme.typography($composer3).body;
                    // Body text is drawn at 70% alpha of onBackground.
                    TextFieldDefaults.text("Select what you know best so we can route the right questions to you.", SizeModifiers.fillMaxWidth(companion, 1.0f), ColorDefaults.withAlpha(0.7f, AppTheme.colors($composer3).onBackground), 0L, null, null, 0L, new InputOptions(3), 0L, 0, false, 0, 0, textStyle2, $composer3, 54, 0, 130040);
                    PaddingModifiers.spacer(SizeModifiers.height(companion, f2), $composer3);
                    String value = (String) query$delegate.getValue();
                    Modifier2 fillMaxWidth$default = SizeModifiers.fillMaxWidth(companion, 1.0f);
                    // The icon is present only while showClear is true; null leaves that slot
                    // empty.
                    ComposableLambda leadingIcon = ((TagSelectionUiState) tagUiState$delegate.getValue()).showClear ? OnboardingComponents.backButtonLambda : null;
                    Shape shape = ShapeFactory.roundedCorner(16);
                    // Background fills two colour slots; primary and outline at 30% alpha fill two
                    // more.
                    TextFieldColors colors = TextFieldColorsFactory.colors(0L, 0L, AppTheme.colors($composer3).background, AppTheme.colors($composer3).background, 0L, AppTheme.colors($composer3).primary, ColorDefaults.withAlpha(0.3f, AppTheme.colors($composer3).outline), $composer3, 2147477455);
                    // Keyed on viewModel only, so query$delegate must stay the same object for as
                    // long as this slot lives.
                    boolean invalid$iv3 = $composer3.changedInstance(viewModel);
                    Object it$iv3 = $composer3.rememberedValue();
                    if (invalid$iv3 || it$iv3 == ComposerKeys.EMPTY) {
                        MutableState it2 = query$delegate;
                        SwitchLambda onQueryChange = new SwitchLambda(8, viewModel, it2);
                        it$iv3 = onQueryChange;
                        $composer3.updateRememberedValue(onQueryChange);
                    }
                    Function1 onValueChanged = (Function1) it$iv3;
                    TextInput.outlinedTextField(value, onValueChanged, fillMaxWidth$default, false, false, null, null, OnboardingComponents.profileFieldLambda, OnboardingComponents.avatarLambda, leadingIcon, null, null, false, null, null, null, true, 0, 0, shape, colors, $composer3, 113246592, 12582912, 1965176);
                    // Closes the header column that holds the titles and the search field.
                    $composer3.endGroup(true);
                    // Loading takes precedence over an error, and the list is shown only when
                    // neither applies.
                    if (((TagSelectionUiState) tagUiState$delegate.getValue()).isLoading) {
                        // Each branch uses its own group key, so switching between loading, error
                        // and list never reuses another branch's slots.
                        $composer3.startReplaceableGroup(1888937066);
                        Modifier2 fillMaxSize$default2 = ModifierFactory.fillRemaining();
                        OnboardingComponents.SkeletonPlaceholder(SizeModifiers.fillMaxWidth(fillMaxSize$default2, 1.0f), $composer3, 0);
                        $composer3.endGroup(false);
                    } else {
                        String str = ((TagSelectionUiState) tagUiState$delegate.getValue()).errorMessage;
                        // A null or blank message counts as no error and falls through to the
                        // list.
                        if (str != null && !StringUtils.isBlank(str)) {
                            $composer3.startReplaceableGroup(1889102172);
                            Modifier2 fillMaxSize$default3 = SizeModifiers.fillMaxWidth(ModifierFactory.fillRemaining(), 1.0f);
                            MeasurePolicy measurePolicy$iv4 = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                            int compositeKeyHashCode$iv$iv$iv3 = Long.hashCode($composer3.compositeKey);
                            CompositionLocalScope currentCompositionLocalScope$iv$iv$iv3 = $composer3.currentCompositionLocalScope();
                            Modifier2 c$iv$iv$iv3 = ModifierResolver.materialize(fillMaxSize$default3, $composer3);
                            $composer3.startReusableNode();
                            if ($composer3.inserting) {
                                $composer3.createNode(constructor$iv$iv$iv);
                            } else {
                                $composer3.useNode();
                            }
                            ComposeRuntime.set(measurePolicy$iv4, $composer3, block$iv$iv$iv);
                            ComposeRuntime.set(currentCompositionLocalScope$iv$iv$iv3, $composer3, block2$iv$iv$iv);
                            ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv3, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                            ComposeRuntime.set(c$iv$iv$iv3, $composer3, block5$iv$iv$iv);
                            RowColumnPolicy measurePolicy$iv5 = LayoutFactory.columnMeasurePolicy(horizontalArrangement$iv, vertical$iv2, $composer3, 48);
                            int compositeKeyHashCode$iv$iv$iv4 = Long.hashCode($composer3.compositeKey);
                            CompositionLocalScope currentCompositionLocalScope$iv$iv$iv4 = $composer3.currentCompositionLocalScope();
                            Modifier2 c$iv$iv$iv4 = ModifierResolver.materialize(companion, $composer3);
                            $composer3.startReusableNode();
                            if ($composer3.inserting) {
                                $composer3.createNode(constructor$iv$iv$iv);
                            } else {
                                $composer3.useNode();
                            }
                            ComposeRuntime.set(measurePolicy$iv5, $composer3, block$iv$iv$iv);
                            ComposeRuntime.set(currentCompositionLocalScope$iv$iv$iv4, $composer3, block2$iv$iv$iv);
                            ComposerUtils.updateCompositeKeyHash(compositeKeyHashCode$iv$iv$iv4, $composer3, block3$iv$iv$iv, $composer3, block4$iv$iv$iv);
                            ComposeRuntime.set(c$iv$iv$iv4, $composer3, block5$iv$iv$iv);
                            String str2 = ((TagSelectionUiState) tagUiState$delegate.getValue()).errorMessage;
                            // The message is read again from state; null becomes an empty string.
                            TextFieldDefaults.text(str2 == null ? "" : str2, PaddingModifiers.paddingAll(companion, 16), AppTheme.colors($composer3).error, 0L, null, null, 0L, new InputOptions(3), 0L, 0, false, 0, 0, null, $composer3, 48, 0, 261112);
                            // The retry action is rebuilt only when viewModel changes.
                            boolean invalid$iv4 = $composer3.changedInstance(viewModel);
                            Object it$iv4 = $composer3.rememberedValue();
                            if (invalid$iv4 || it$iv4 == ComposerKeys.EMPTY) {
                                it$iv4 = new RetryAction(viewModel, 0);
                                $composer3.updateRememberedValue(it$iv4);
                            }
                            Function0 onClick$iv$iv = (Function0) it$iv4;
                            AppTheme.textButton(onClick$iv$iv, null, false, null, null, null, null, null, null, OnboardingComponents.tagChipLambda, $composer3, 805306368, 510);
                            // Closes the error column, then the centred box, then the replaceable
                            // group, in that nesting order.
                            ComposerUtils.endGroups($composer3, true, true, false);
                        } else {
                            $composer3.startReplaceableGroup(1889968467);
                            String str3 = (String) query$delegate.getValue();
                            List list = ((TagSelectionUiState) tagUiState$delegate.getValue()).tags;
                            List list2 = ((TagSelectionUiState) tagUiState$delegate.getValue()).searchResults;
                            // The filtered holder is recreated when the query, the tags or the
                            // search results differ from the last composition.
                            boolean invalid$iv5 = $composer3.changed(str3) | $composer3.changed(list) | $composer3.changed(list2);
                            Object it$iv5 = $composer3.rememberedValue();
                            if (invalid$iv5 || it$iv5 == ComposerKeys.EMPTY) {
                                MutableState query$delegate2 = query$delegate;
                                ItemHolder tagUiState$delegate2 = tagUiState$delegate;
                                f_2 filteredTags = new f_2(12, query$delegate2, tagUiState$delegate2);
                                Object mutableStateOf$default = ComposeRuntime.mutableStateOf(filteredTags);
                                it$iv5 = mutableStateOf$default;
                                $composer3.updateRememberedValue(mutableStateOf$default);
                            }
                            ItemHolder filteredTags2 = (ItemHolder) it$iv5;
                            // Each derived holder is keyed on the value of the one before it, so
                            // these three remember steps must keep this order.
                            boolean invalid$iv6 = $composer3.changed((List) filteredTags2.getValue());
                            Object it$iv6 = $composer3.rememberedValue();
                            if (invalid$iv6 || it$iv6 == ComposerKeys.EMPTY) {
                                ItemHolder filteredTags3 = filteredTags2;
                                NavigationStateSupplier selectedTags = new NavigationStateSupplier(filteredTags3, 4);
                                Object mutableStateOf$default2 = ComposeRuntime.mutableStateOf(selectedTags);
                                it$iv6 = mutableStateOf$default2;
                                $composer3.updateRememberedValue(mutableStateOf$default2);
                            }
                            ItemHolder selectedTags2 = (ItemHolder) it$iv6;
                            // The unique-selection holder is rebuilt only when the selected map
                            // value changes.
                            boolean invalid$iv7 = $composer3.changed((Map) selectedTags2.getValue());
                            Object it$iv7 = $composer3.rememberedValue();
                            if (invalid$iv7 || it$iv7 == ComposerKeys.EMPTY) {
                                NavigationStateSupplier uniqueSelected = new NavigationStateSupplier(selectedTags2, 5);
                                Object mutableStateOf$default3 = ComposeRuntime.mutableStateOf(uniqueSelected);
                                it$iv7 = mutableStateOf$default3;
                                $composer3.updateRememberedValue(mutableStateOf$default3);
                            }
                            ItemHolder uniqueSelected2 = (ItemHolder) it$iv7;
                            // The list content is keyed on the holders, the viewModel and the tag
                            // state. The query is not a key, so it is read through its state
                            // object.
                            boolean invalid$iv8 = $composer3.changed(filteredTags2) | $composer3.changedInstance(viewModel) | $composer3.changed(tagUiState$delegate) | $composer3.changed(uniqueSelected2) | $composer3.changed(selectedTags2);
                            Object it$iv8 = $composer3.rememberedValue();
                            if (invalid$iv8 || it$iv8 == ComposerKeys.EMPTY) {
                                ItemHolder filteredTags4 = filteredTags2;
                                TagSelectionViewModel viewModel2 = viewModel;
                                TagListContent tagListContent = new TagListContent(filteredTags4, query$delegate, viewModel2, tagUiState$delegate, uniqueSelected2, selectedTags2);
                                $composer3.updateRememberedValue(tagListContent);
                                it$iv8 = tagListContent;
                            }
                            // The list takes the remaining height, with 24 padding on three sides,
                            // 2 on the fourth, and 24 between items.
                            ListComponents.lazyColumn(ModifierFactory.fillRemaining(), null, PaddingModifiers.paddingValues(f2, f2, f2, 2), Alignment.spacedBy(f2), null, null, false, null, (Function1) it$iv8, $composer3, 24960, 490);
                            $composer3.endGroup(false);
                        }
                    }
                    // The bottom surface spans the full width and reuses the 8 value. Its content
                    // lambda is remembered under a fixed key.
                    Surfaces.surface(SizeModifiers.fillMaxWidth(companion, 1.0f), null, AppTheme.colors($composer3).background, 0L, 0.0f, f, null, ComposableLambdaUtils.rememberLambda(251124890, new ScreenLambda(viewModel, onSearchChanged, onTagSelected, tagUiState$delegate), $composer3), $composer3, 12779526, 90);
                    // Closes the root column; every node opened in this branch is closed by now.
                    $composer3.endGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets mode 0, whatever the mode argument is; the field types match the branch 0 casts.
     */
    public NordaRexScreen(ArrayList state, String uiState, List items, ChatItemDelegate title, Function1 onAction, Modifier2 extra, int mode) {
        this.mode = 0;
        this.state = state;
        this.uiState = uiState;
        this.items = items;
        this.title = title;
        this.onAction = onAction;
        this.extra = extra;
    }
}
