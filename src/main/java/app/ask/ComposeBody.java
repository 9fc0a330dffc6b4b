/*
 * Runs a set of unrelated callbacks behind one two-argument function: kind picks the branch, and
 * target holds the single captured object, cast to the type that branch needs. Kinds 0 to 2 and
 * the default draw UI through the Composer: a location chip icon, a question body, a subscription
 * summary and an attachment thumbnail. Kind 3 tests two rectangles against each other, and kinds 4
 * to 6 turn a measure into a packed result. Kind 7 routes observer notifications, and kinds 8 and
 * 9 react to a set of changed objects by queuing work or by sending to a channel. If kind and
 * target do not match, the cast throws ClassCastException.
 */
package app.ask;

import android.content.Context;
import android.graphics.RectF;

import java.util.Set;

import app.async.ResumeHandle;
import app.async.ResumeHandleImpl;
import app.channels.ChannelImpl;
import app.channels.ChannelSender;
import app.collection.EmptyObjectSet;
import app.collection.ObjectSet;
import app.emoji.CameraIcons;
import app.font.FontWeights;
import app.geometry.RectBounds;
import app.graphics.ColorDefaults;
import app.graphics.RectFactory;
import app.graphics.RectOp;
import app.i18n.I18n;
import app.image.ImageLoader;
import app.image.ImageLoaderBuilder;
import app.image.ImageLoaderHolder;
import app.image.ImageLoaderImpl;
import app.image.compose.ImageDefaults;
import app.image.compose.ImageLoaderFactory;
import app.image.compose.ImageLoaderScope;
import app.image.compose.ImageRequest;
import app.image.compose.LocalImageLoader;
import app.layout.Alignment;
import app.layout.BoxLayout;
import app.layout.LayoutFactory;
import app.layout.PaddingModifiers;
import app.layout.RowColumnPolicy;
import app.layout.SizeModifiers;
import app.layout.Sizing;
import app.links.LinkText;
import app.measure.ContentScaleValue;
import app.measure.ContentScales;
import app.measure.MeasurePolicy;
import app.modifier.AlignmentValue;
import app.modifier.Alignments;
import app.modifier.FillModifier;
import app.modifier.HorizontalMeasure;
import app.modifier.Modifier2;
import app.modifier.ModifierResolver;
import app.modifier.OffsetMeasure;
import app.modifier.VerticalMeasure;
import app.network.QuestionDetailDto;
import app.network.SubscriptionStatusDto;
import app.node.ComposeNodeConstructor;
import app.node.ComposeNodeFunctions;
import app.node.ComposeNodes;
import app.observer.ObserverManager;
import app.runtime.ChangeEvent;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.CompositionLocalKey;
import app.runtime.CompositionLocalScope;
import app.runtime.ObserverKey;
import app.runtime.RecomposeScope;
import app.runtime.RunState;
import app.runtime.WorkQueue;
import app.snapshot.ChangeRecord;
import app.snapshot.TrackedRef;
import app.style.ImageFilter;
import app.style.TextStyleValue;
import app.support.SupportAttachment;
import app.text.StringHelpers;
import app.theme.Theme;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.AppThemeValues;
import app.ui.settings.ButtonRow;
import app.ui.settings.LoadingIndicator;
import app.ui.settings.TextFieldDefaults;
import app.ui.settings.ThemeKey;
import app.ui2.ComposerUtils;
import app.unit.MeasureParams;
import app.unit.PackedResult;
import app.unit.PackedSize;
import app.util.ContextUtils;
import app.util.iter.ObjectSetWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.platform.PlatformLocals;
import vector.VectorPath;

public final class ComposeBody implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 9, including negatives, takes the
     * attachment branch.
     */
    public final int kind;
    /**
     * The runtime type of this object must match what the chosen kind casts it to.
     */
    public final Object target;

    public ComposeBody(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FillModifier fillModifier = FillModifier.INSTANCE_HOLDER;
                LocationState locationState = (LocationState) this.target;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The chip content is drawn only when shouldSkip returns true. A change mask of 0
                // or 1 gives a true second argument and a mask of 2 gives a false one; if the body
                // is not drawn, the composer skips to the group end.
                if ($composer.shouldSkip($changed & 1, ($changed & 3) != 2)) {
                    // Only LoadingState shows the 14-unit spinner. Every other LocationState,
                    // including ReadyState and EmptyState, takes the 18-unit icon branch.
                    // LocationChipAction sets LoadingState before it launches its location job, so
                    // the spinner appears as soon as the chip is tapped with permission granted.
                    if (locationState instanceof LoadingState) {
                        $composer.startReplaceableGroup(-659036914);
                        Modifier2 size = SizeModifiers.size(fillModifier, 14);
                        LoadingIndicator.render(size, 0L, 2, 0L, 0, 0.0f, $composer, 390, 58);
                        $composer.endBlock(false);
                    } else {
                        $composer.startReplaceableGroup(-658683638);
                        VectorPath vectorIcon = ContextUtils.icon();
                        Modifier2 size2 = SizeModifiers.size(fillModifier, 18);
                        ButtonRow.render(432, 8, 0L, null, size2, $composer, vectorIcon);
                        $composer.endBlock(false);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                QuestionDetailDto detail = (QuestionDetailDto) this.target;
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                // The row is emitted only when shouldSkip returns true, with the same mask test as
                // kind 0.
                if ($composer2.shouldSkip($changed2 & 1, ($changed2 & 3) != 2)) {
                    Modifier2 modifier = FillModifier.INSTANCE_HOLDER;
                    Modifier2 $this$padding$iv = PaddingModifiers.padding(modifier, 20);
                    // Gathers the row measure policy, the compound key hash, the local scope and
                    // the resolved padded modifier before the node is started. They are applied to
                    // the node right after it is created or reused.
                    RowColumnPolicy rowMeasurePolicy = LayoutFactory.create(Alignment.START, Alignments.CENTER, $composer2, 0);
                    int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
                    CompositionLocalScope compositionLocals = $composer2.localScope();
                    Modifier2 modifier2 = ModifierResolver.resolve($this$padding$iv, $composer2);
                    ComposeNodes.INSTANCE_HOLDER.getClass();
                    ComposeNodeConstructor constructor = ComposeNodeFunctions.CONSTRUCTOR;
                    // A fresh node is created only while the composer is inserting. On
                    // recomposition the existing node is reused, and the same setters below run on
                    // it.
                    $composer2.startReusableNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    // The setters run in a fixed order: measure policy, then locals, key hash, an
                    // update step, and the modifier last.
                    ComposeRuntime.set(rowMeasurePolicy, $composer2, ComposeNodeFunctions.SETTER_F);
                    ComposeRuntime.set(compositionLocals, $composer2, ComposeNodeFunctions.SETTER_E);
                    ComposeRuntime.setInt($composer2, compositeKeyHash, ComposeNodeFunctions.SETTER_G);
                    ComposeRuntime.applyUpdate($composer2, ComposeNodeFunctions.SETTER_H);
                    ComposeRuntime.set(modifier2, $composer2, ComposeNodeFunctions.SETTER_D);
                    // The body text comes straight from the DTO, in normal weight with the theme's
                    // body style. sizeOf(28) fills a slot that the text calls in kind 2 leave at
                    // 0.
                    String str = detail.body;
                    Object consume = $composer2.consume(ThemeKey.INSTANCE_HOLDER);
                    AppThemeValues appThemeValues = (AppThemeValues) consume;
                    TextStyleValue textStyle = appThemeValues.bodyStyle;
                    TextFieldDefaults.renderText(str, null, 0L, 0L, null, FontWeights.NORMAL, 0L, null, ContextUtils.sizeOf(28), 0, false, 0, 0, textStyle, $composer2, 1572864, 48, 128958);
                    // endBlock(true) closes the node opened by startReusableNode, so the two must
                    // stay paired.
                    $composer2.endBlock(true);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                SubscriptionStatusDto status = (SubscriptionStatusDto) this.target;
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                // Same mask test as above. The summary is a padded row node built with the same
                // setter sequence as kind 1.
                if ($composer3.shouldSkip($changed3 & 1, ($changed3 & 3) != 2)) {
                    FillModifier modifier$iv = FillModifier.INSTANCE_HOLDER;
                    Modifier2 $this$padding$iv2 = PaddingModifiers.padding(modifier$iv, 16);
                    RowColumnPolicy rowMeasurePolicy2 = LayoutFactory.create(Alignment.START, Alignments.CENTER, $composer3, 0);
                    int compositeKeyHash2 = Long.hashCode($composer3.compoundKeyHash);
                    CompositionLocalScope compositionLocals2 = $composer3.localScope();
                    Modifier2 modifier3 = ModifierResolver.resolve($this$padding$iv2, $composer3);
                    ComposeNodes.INSTANCE_HOLDER.getClass();
                    ComposeNodeConstructor constructor2 = ComposeNodeFunctions.CONSTRUCTOR;
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        $composer3.createNode(constructor2);
                    } else {
                        $composer3.useNode();
                    }
                    ComposeRuntime.set(rowMeasurePolicy2, $composer3, ComposeNodeFunctions.SETTER_F);
                    ComposeRuntime.set(compositionLocals2, $composer3, ComposeNodeFunctions.SETTER_E);
                    ComposeRuntime.setInt($composer3, compositeKeyHash2, ComposeNodeFunctions.SETTER_G);
                    ComposeRuntime.applyUpdate($composer3, ComposeNodeFunctions.SETTER_H);
                    ComposeRuntime.set(modifier3, $composer3, ComposeNodeFunctions.SETTER_D);
                    Theme theme = I18n.scope;
                    // The title is translated directly. The expiry line and the manage line below
                    // use lookupAwait, which takes the composer and an inline fallback template.
                    String planLabel = I18n.translate("settings.plan.title");
                    CompositionLocalKey typographyKey = ThemeKey.INSTANCE_HOLDER;
                    TextStyleValue textStyle2 = ((AppThemeValues) $composer3.consume(typographyKey)).titleStyle;
                    FontWeights fontWeight = FontWeights.BOLD;
                    CompositionLocalKey colorsKey = AppColorsKey.INSTANCE_HOLDER;
                    TextFieldDefaults.renderText(planLabel, null, ((AppColors) $composer3.consume(colorsKey)).textColor, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle2, $composer3, 1572864, 0, 131002);
                    float spacerHeight = 8;
                    // The same 8-unit spacer separates the title from the plan block and the plan
                    // block from the manage link.
                    PaddingModifiers.spacer(SizeModifiers.height(modifier$iv, spacerHeight), $composer3);
                    String planName = status.planName;
                    String str2 = status.expiresAt;
                    // A null planName falls back to tier, so a status with no planName and tier
                    // "pro" shows "pro". Tier itself is not checked for null here.
                    if (planName == null) {
                        planName = status.tier;
                    }
                    TextStyleValue valueStyle = ((AppThemeValues) $composer3.consume(typographyKey)).valueStyle;
                    TextFieldDefaults.renderText(planName, null, ((AppColors) $composer3.consume(colorsKey)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, $composer3, 0, 0, 131066);
                    // The expiry line exists only when expiresAt is non-null. Each branch opens
                    // its own replaceable group, so the single endBlock(false) below closes
                    // whichever group was opened.
                    if (str2 != null) {
                        $composer3.startReplaceableGroup(-165527614);
                        Theme theme2 = I18n.scope;
                        // Fills the template's {date} token with the raw expiresAt string,
                        // unformatted. Using the fallback template, an expiresAt of "soon" gives
                        // "Expires: soon".
                        String $this$replace$iv$iv = StringHelpers.replace(I18n.lookupAwait("settings", "subscription_expires", "Expires: {date}", $composer3), "{date}", str2, false);
                        TextStyleValue hintStyle = ((AppThemeValues) $composer3.consume(typographyKey)).hintStyle;
                        // The expiry text uses the theme text color at 70 percent alpha, which
                        // sets it apart from the plan name above.
                        TextFieldDefaults.renderText($this$replace$iv$iv, null, ColorDefaults.withAlpha(0.7f, ((AppColors) $composer3.consume(colorsKey)).textColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, $composer3, 0, 0, 131066);
                    } else {
                        $composer3.startReplaceableGroup(-177709560);
                    }
                    $composer3.endBlock(false);
                    PaddingModifiers.spacer(SizeModifiers.height(modifier$iv, spacerHeight), $composer3);
                    Theme theme3 = I18n.scope;
                    // Fills the {domain} token in the manage-link template with a fixed host
                    // string before LinkText shows the text.
                    String $this$replace$iv$iv2 = StringHelpers.replace(I18n.lookupAwait("settings", "subscription_manage_link", "Manage or cancel your plan at {domain}.", $composer3), "{domain}", "billing.example", false);
                    LinkText.show(48, 12, ((AppColors) $composer3.consume(colorsKey)).textColor, $this$replace$iv$iv2, null, $composer3, null);
                    // Closes the row node. The replaceable group for the expiry line was already
                    // closed above.
                    $composer3.endBlock(true);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                RectOp op = (RectOp) this.target;
                RectF rect = (RectF) obj;
                RectF other = (RectF) obj2;
                // Both rectangles are converted to RectBounds before either test runs.
                RectBounds rectBounds = RectFactory.fromRectF(rect);
                RectBounds otherBounds = RectFactory.fromRectF(other);
                int $every$iv$iv = op.mode;
                // Mode 18 returns whether the two rectangles overlap at all. Any other mode
                // returns whether other contains the center point of rect, so the test is not
                // symmetric in the two arguments. The result is returned as a boxed Boolean.
                return $every$iv$iv != 18
                        ? Boolean.valueOf(otherBounds.contains(rectBounds.center()))
                        : Boolean.valueOf(rectBounds.overlaps(otherBounds));
            case 4:
                HorizontalMeasure measure = (HorizontalMeasure) this.target;
                PackedSize p1 = (PackedSize) obj;
                MeasureParams p2 = (MeasureParams) obj2;
                // The width is read from the high 32 bits of the packed size. A packed value of
                // (120L << 32) | 80 gives 120.
                int width = (int) (p1.packed >> 32);
                // measured value in the high 32 bits, zero in the low 32 bits
                long packed = (long) measure.measure(0, width, p2) << 32 | 0 & 0xffffffffL;
                // A measured value of 50 becomes 50L << 32, so the result carries 50 in its high
                // half and 0 in its low half.
                return new PackedResult(packed);
            case 5:
                VerticalMeasure measure2 = (VerticalMeasure) this.target;
                PackedSize p12 = (PackedSize) obj;
                MeasureParams p22 = (MeasureParams) obj2;
                // The height is the low 32 bits of the packed size, so (120L << 32) | 80 gives 80.
                int height = (int) (p12.packed & 0xffffffffL);
                // zero in the high 32 bits, measured value in the low 32 bits
                long packed2 = (long) 0 << 32 | measure2.measure(0, height) & 0xffffffffL;
                // A measured value of 50 gives a packed result of exactly 50, because the high
                // half is zero. The mask stops a negative measure from filling the high half with
                // sign bits.
                return new PackedResult(packed2);
            case 6:
                OffsetMeasure measure3 = (OffsetMeasure) this.target;
                PackedSize p13 = (PackedSize) obj;
                MeasureParams p23 = (MeasureParams) obj2;
                // The offset measure already returns a packed long, and that long is wrapped
                // unchanged.
                long r03 = measure3.measure(0L, p13.packed, p23);
                return new PackedResult(r03);
            case 7:
                ObserverManager observerManager = (ObserverManager) this.target;
                int intValue = ((Integer) obj).intValue();
                // The three instanceof checks are independent, so an object of several of these
                // types is handled by each matching branch in turn.
                if (obj2 instanceof ObserverKey) {
                    ObserverKey key = (ObserverKey) obj2;
                    ObjectSet $this$getOrPut$iv = observerManager.pending;
                    // pending is created lazily on the first ObserverKey. Each key then goes both
                    // into pending and into the listeners collection.
                    if ($this$getOrPut$iv == null) {
                        ObjectSet emptyObjectSet = EmptyObjectSet.INSTANCE_HOLDER;
                        $this$getOrPut$iv = new ObjectSet();
                        observerManager.pending = $this$getOrPut$iv;
                    }
                    $this$getOrPut$iv.insert(key);
                    observerManager.listeners.add(key);
                }
                if (obj2 instanceof ChangeEvent) {
                    observerManager.onEvent((ChangeEvent) obj2);
                }
                if (obj2 instanceof RecomposeScope) {
                    ((RecomposeScope) obj2).invalidate();
                }
                return Unit.INSTANCE;
            case 8:
                WorkQueue workQueue = (WorkQueue) this.target;
                Set objects = (Set) obj;
                ChangeRecord changes = (ChangeRecord) obj2;
                ResumeHandle handle = null;
                synchronized (workQueue.lock) {
                    // Changes are queued only under workQueue.lock, and only when the run state is
                    // Idle or later in RunState order. In an earlier state the set is dropped and
                    // handle stays null.
                    if (((RunState) workQueue.state.getValue()).compareTo(RunState.Idle) >= 0) {
                        // This value 1 is the argument given to TrackedRef.matches. Elements that
                        // are not a TrackedRef are always queued.
                        int $i$f$mutate = 1;
                        ObjectSet objectSet = workQueue.pending;
                        // An ObjectSetWrapper is read directly from its backing keys and metadata
                        // arrays. Any other Set is iterated normally, with the same filter.
                        if (objects instanceof ObjectSetWrapper) {
                            ObjectSet objectSet2 = ((ObjectSetWrapper) objects).backing;
                            Object[] $this$forEach$iv$iv$iv$iv$iv$iv$iv = objectSet2.keys;
                            long[] metadata$iv$iv$iv$iv$iv$iv = objectSet2.metadata;
                            // The index of the last metadata word is the array length minus 2, so
                            // a 4-word array scans words 0 to 2. An array shorter than 2 skips the
                            // scan.
                            int size$iv$iv$iv$iv = metadata$iv$iv$iv$iv$iv$iv.length - 2;
                            // walk the occupied slots of the backing set, one metadata byte per slot
                            if (size$iv$iv$iv$iv >= 0) {
                                int i$iv$iv$iv$iv = 0;
                                while (true) {
                                    int $i$f$glance2 = $i$f$mutate;
                                    long bitmap$iv$iv$iv$iv$iv = metadata$iv$iv$iv$iv$iv$iv[i$iv$iv$iv$iv];
                                    if (((~bitmap$iv$iv$iv$iv$iv << 7) & bitmap$iv$iv$iv$iv$iv & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        // Each word before the last covers 8 slots and the last
                                        // word covers 7. On the last word i minus size is 0, its
                                        // complement is -1, and the unsigned shift turns that into
                                        // 1.
                                        int j$iv$iv$iv$iv = 8 - ((~(i$iv$iv$iv$iv - size$iv$iv$iv$iv)) >>> 31);
                                        for (int j$iv$iv$iv$iv2 = 0; j$iv$iv$iv$iv2 < j$iv$iv$iv$iv; j$iv$iv$iv$iv2++) {
                                            // A slot is read when its low metadata byte is below
                                            // 128. The key index is the word index times 8 plus
                                            // the slot, so word 2, slot 5 reads keys[21].
                                            if ((255 & bitmap$iv$iv$iv$iv$iv) < 128) {
                                                Object obj$iv = $this$forEach$iv$iv$iv$iv$iv$iv$iv[(i$iv$iv$iv$iv << 3) + j$iv$iv$iv$iv2];
                                                if (!(obj$iv instanceof TrackedRef) || ((TrackedRef) obj$iv).matches($i$f$glance2)) {
                                                    objectSet.add(obj$iv);
                                                }
                                            }
                                            bitmap$iv$iv$iv$iv$iv >>= 8;
                                        }
                                        // A word with fewer than 8 slots is the last one, so the
                                        // scan ends there.
                                        if (j$iv$iv$iv$iv != 8) {
                                            break;
                                        }
                                    }
                                    // The scan also ends here after the last word when that word
                                    // failed the mask test and its slot loop never ran.
                                    if (i$iv$iv$iv$iv == size$iv$iv$iv$iv) {
                                        break;
                                    }
                                    i$iv$iv$iv$iv++;
                                    $i$f$mutate = $i$f$glance2;
                                }
                            }
                        } else {
                            for (Object element : objects) {
                                if (!(element instanceof TrackedRef) || ((TrackedRef) element).matches($i$f$mutate)) {
                                    objectSet.add(element);
                                }
                            }
                        }
                        // awaitWork is called inside the lock, after the queuing. The handle it
                        // returns, if any, is resumed below.
                        handle = workQueue.awaitWork();
                    }
                }
                // Resumption happens after the synchronized block, so the lock is no longer held
                // during resumeWith.
                if (handle != null) {
                    Unit unit = Unit.INSTANCE;
                    ((ResumeHandleImpl) handle).resumeWith(unit);
                }
                return Unit.INSTANCE;
            case 9:
                ChannelSender channel = (ChannelImpl) this.target;
                Set objects2 = (Set) obj;
                ChangeRecord changes2 = (ChangeRecord) obj2;
                // The whole set is sent once, as soon as any element is not a TrackedRef or is a
                // TrackedRef that matches 4. If no element qualifies, or the set is empty, nothing
                // is sent.
                if (!(objects2 instanceof ObjectSetWrapper)) {
                    for (Object it2 : (Iterable) objects2) {
                        if (!(it2 instanceof TrackedRef) || ((TrackedRef) it2).matches(4)) {
                            // Returning straight after the send keeps this to at most one send per
                            // call, whatever the set's size.
                            channel.trySend_JP2dKIU(objects2);
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                } else {
                    ObjectSet objectSet3 = ((ObjectSetWrapper) objects2).backing;
                    Object[] $this$forEach$iv$iv$iv$iv$iv$iv$iv2 = objectSet3.keys;
                    long[] metadata$iv$iv$iv$iv$iv$iv2 = objectSet3.metadata;
                    // Same slot walk as kind 8: words 0 to the array length minus 2, with 8 slots
                    // each except 7 on the last word.
                    int size$iv$iv$iv$iv2 = metadata$iv$iv$iv$iv$iv$iv2.length - 2;
                    // walk the occupied slots of the backing set, one metadata byte per slot
                    if (size$iv$iv$iv$iv2 >= 0) {
                        int i$iv$iv$iv$iv2 = 0;
                        while (true) {
                            long it3 = metadata$iv$iv$iv$iv$iv$iv2[i$iv$iv$iv$iv2];
                            if (((~it3 << 7) & it3 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                int j$iv$iv$iv$iv3 = 8 - ((~(i$iv$iv$iv$iv2 - size$iv$iv$iv$iv2)) >>> 31);
                                for (int j$iv$iv$iv$iv22 = 0; j$iv$iv$iv$iv22 < j$iv$iv$iv$iv3; j$iv$iv$iv$iv22++) {
                                    if ((255 & it3) < 128) {
                                        Object obj$iv2 = $this$forEach$iv$iv$iv$iv$iv$iv$iv2[(i$iv$iv$iv$iv2 << 3) + j$iv$iv$iv$iv22];
                                        if (!(obj$iv2 instanceof TrackedRef) || ((TrackedRef) obj$iv2).matches(4)) {
                                            channel.trySend_JP2dKIU(objects2);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    it3 >>= 8;
                                }
                                if (j$iv$iv$iv$iv3 != 8) {
                                    break;
                                }
                            }
                            if (i$iv$iv$iv$iv2 == size$iv$iv$iv$iv2) {
                                break;
                            }
                            i$iv$iv$iv$iv2++;
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                SupportAttachment attachment = (SupportAttachment) this.target;
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Integer) obj2).intValue();
                // The attachment is drawn only when shouldSkip returns true, with the same mask
                // test as the other UI kinds.
                if ($composer4.shouldSkip($changed4 & 1, ($changed4 & 3) != 2)) {
                    // Only type "image" loads the URI as a thumbnail. Any other type, or a
                    // different case such as "Image", draws a camera icon in a box instead.
                    if (attachment.type.equals("image")) {
                        $composer4.startReplaceableGroup(-1237472989);
                        String str4 = attachment.uri;
                        Sizing thumbnailSize = SizeModifiers.FILL;
                        ContentScaleValue contentScale = ContentScales.INSTANCE_HOLDER;
                        $composer4.startGroup(1451072229);
                        ImageFilter imageFilter = ImageDefaults.DEFAULT_FILTER;
                        AlignmentValue thumbnailAlign = Alignments.CENTER_HORIZONTAL;
                        ImageLoaderScope loaderScope = ImageLoaderFactory.INSTANCE_HOLDER;
                        // A loader supplied through LocalImageLoader takes precedence over the
                        // shared one.
                        ImageLoader imageLoader = (ImageLoader) $composer4.consume(LocalImageLoader.LOCAL);
                        // without a provided loader, fall back to the shared one, created once under the holder's lock
                        resolveLoader:
                        {
                            if (imageLoader == null) {
                                Context context = (Context) $composer4.consume(PlatformLocals.LOCAL_CONTEXT);
                                ImageLoaderImpl sharedLoader = ImageLoaderHolder.instance;
                                // Double-checked: the holder is read without the lock and then
                                // read again inside it, so callers that arrive together at first
                                // use build only one loader.
                                if (sharedLoader == null) {
                                    synchronized (ImageLoaderHolder.lock) {
                                        sharedLoader = ImageLoaderHolder.instance;
                                        if (sharedLoader == null) {
                                            context.getApplicationContext();
                                            ImageLoaderImpl newLoader = new ImageLoaderBuilder(context).build();
                                            imageLoader = newLoader;
                                            ImageLoaderHolder.instance = newLoader;
                                            // Leaving the block here skips the assignment from
                                            // sharedLoader, which is still null on this path. The
                                            // new loader is already in imageLoader.
                                            break resolveLoader;
                                        }
                                    }
                                }
                                imageLoader = sharedLoader;
                            }
                        }
                        $composer4.startGroup(2032051394);
                        // The request combines the URI, the loader scope and the loader resolved
                        // above. It is drawn at fill size with the default filter and content
                        // scale.
                        ImageLoaderFactory.loadImage(new ImageRequest(str4, loaderScope, imageLoader), thumbnailSize, imageFilter, thumbnailAlign, contentScale, $composer4, 1573296, 0);
                        ComposerUtils.endGroups($composer4, false, false, false);
                    } else {
                        $composer4.startReplaceableGroup(-1237210915);
                        AlignmentValue thumbnailHAlign2 = Alignments.CENTER_HORIZONTAL;
                        FillModifier thumbnailSize2 = FillModifier.INSTANCE_HOLDER;
                        // Non-image attachments get a box node holding a 32-unit icon. It is
                        // emitted with the same node setter sequence as the rows in kinds 1 and 2.
                        MeasurePolicy boxMeasurePolicy = BoxLayout.box(thumbnailHAlign2, false);
                        int compositeKeyHash3 = Long.hashCode($composer4.compoundKeyHash);
                        CompositionLocalScope localMap$iv$iv3 = $composer4.localScope();
                        Modifier2 combined$iv$iv3 = ModifierResolver.resolve(thumbnailSize2, $composer4);
                        ComposeNodes.INSTANCE_HOLDER.getClass();
                        ComposeNodeConstructor factory$iv$iv$iv$iv3 = ComposeNodeFunctions.CONSTRUCTOR;
                        $composer4.startReusableNode();
                        if ($composer4.inserting) {
                            $composer4.createNode(factory$iv$iv$iv$iv3);
                        } else {
                            $composer4.useNode();
                        }
                        ComposeRuntime.set(boxMeasurePolicy, $composer4, ComposeNodeFunctions.SETTER_F);
                        ComposeRuntime.set(localMap$iv$iv3, $composer4, ComposeNodeFunctions.SETTER_E);
                        ComposeRuntime.setInt($composer4, compositeKeyHash3, ComposeNodeFunctions.SETTER_G);
                        ComposeRuntime.applyUpdate($composer4, ComposeNodeFunctions.SETTER_H);
                        ComposeRuntime.set(combined$iv$iv3, $composer4, ComposeNodeFunctions.SETTER_D);
                        VectorPath cameraIcon = CameraIcons.cameraIcon();
                        ButtonRow.render(3504, 0, ColorDefaults.DEFAULT, null, SizeModifiers.size(thumbnailSize2, 32), $composer4, cameraIcon);
                        // The first endBlock closes the box node, and the second closes the
                        // replaceable group opened for this branch.
                        $composer4.endBlock(true);
                        $composer4.endBlock(false);
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
