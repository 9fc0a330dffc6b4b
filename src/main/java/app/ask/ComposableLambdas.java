/*
 * Supplies the bodies of many small composable lambdas through one class: each instance keeps a
 * case index, and invoke switches on it to emit one piece of UI, such as an icon button, a text
 * label, a header row or a surface, into the composer it is given. Cases 0 to 24 and the default
 * first ask the composer whether to run, using the low bits of the changed flags, and call
 * skipToGroupEnd instead when it says no. Cases 0 and 11 build vector icons on first use and keep
 * them in static fields on icon classes so later calls reuse them. Cases 25 to 28 hand off to
 * QuestionComposables with fresh flags rather than the incoming ones.
 */
package app.ask;

import app.functions.Function2;
import app.i18n.I18n;
import app.feed.PathBuilder;
import app.emoji.AttachFileIcons;
import app.emoji.CameraIcons;
import app.emoji.NotificationIcons;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.AppThemeValues;
import app.ui.settings.ButtonRow;
import app.ui.settings.ButtonSizes;
import app.ui.settings.Surface;
import app.ui.settings.ThemeKey;
import app.ui.settings.TextLabels;
import java.util.ArrayList;
import base.Unit;
import ui.Alignments;
import ui.FillModifier;
import ui.UiModifier;
import ui.ModifierResolver;
import node.ComposeNodeConstructor;
import node.ComposeNodeFunctions;
import node.ComposeNodes;
import config.Theme;
import graphics.ColorDefaults;
import graphics.SolidBrush;
import util.ContextUtils;
import result.ResultUtils;
import navigation.BackIcons;
import font.FontWeight;
import text.TextStyleValue;
import layout.Arrangements;
import layout.LayoutFactory;
import layout.RowColumnPolicy;
import layout.SizeModifiers;
import runtime.Composer;
import runtime.CompositionLocalScope;
import runtime.ComposeRuntime;
import composable.ComposableLambda;
import vector.ClosePath;
import vector.HorizontalLineTo;
import vector.HorizontalLineToRelative;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.VectorDefaults;
import vector.VectorPath;
import vector.VerticalLineToRelative;

/**
 * Composable lambda bodies selected by an index; each case renders one small piece of UI
 * (icons, labels and headers) for the given composer.
 */
public final class ComposableLambdas implements Function2 {
	/**
	 * Chooses the switch branch that invoke runs. Values 0 to 28 have their own case, and any
	 * other value, negative ones included, falls through to the default back button.
	 */
	public final int caseIndex;

	/**
	 * The instance holds no other state, so two instances with the same id render the same
	 * content.
	 */
	public ComposableLambdas(int id) {
		this.caseIndex = id;
	}

	/**
	 * Every branch returns Unit.instance. The result carries no data, and the UI is emitted only
	 * as a side effect on the composer.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 must be a Composer and p2 a boxed Integer. Any other type throws ClassCastException,
		// and a null p2 throws NullPointerException on unboxing.
		Composer composer = (Composer) p1;
		int changed = (Integer) p2;
		Unit instance = Unit.instance;
		FillModifier fillModifier = FillModifier.instance;
		switch (this.caseIndex) {
			case 0: {
				// The two arguments are bit 0 of changed and whether the two low bits differ from
				// binary 10. For example, changed = 2 passes (0, false), while changed = 0 passes
				// (0, true) and changed = 3 passes (1, true). When the call returns false, the
				// else branch skips the group so the content emitted earlier is kept.
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath attachFileIcon = AttachFileIcons.attachFileCache;
					// The icon is built only while the static field is still null. After the first
					// build, every later call and recomposition reuses the stored VectorPath.
					if (attachFileIcon == null) {
						// The name is "Outlined.AttachFile", with a 24 by 24 size and a matching
						// 24 by 24 viewport, so the path coordinates below are in viewport units.
						ImageVectorBuilder imageBuilder = new ImageVectorBuilder("Outlined.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
						int fillType = VectorDefaults.defaultFillType;
						SolidBrush solidColor = new SolidBrush(ColorDefaults.black);

						// The commands are appended in order and form one outline that close()
						// finishes. The relative commands offset from the previous end point, and
						// each reflective curve mirrors the previous curve's second control point,
						// so reordering or dropping a command distorts everything after it.
						PathBuilder pathBuilder = new PathBuilder(1);
						pathBuilder.moveTo(16.5f, 6.0f);
						pathBuilder.verticalLineToRelative(11.5f);
						pathBuilder.curveToRelative(0.0f, 2.21f, - 1.79f, 4.0f, - 4.0f, 4.0f);
						pathBuilder.reflectiveCurveToRelative( - 4.0f, - 1.79f, - 4.0f, - 4.0f);
						pathBuilder.verticalLineTo(5.0f);
						pathBuilder.curveToRelative(0.0f, - 1.38f, 1.12f, - 2.5f, 2.5f, - 2.5f);
						pathBuilder.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f);
						pathBuilder.verticalLineToRelative(10.5f);
						pathBuilder.curveToRelative(0.0f, 0.55f, - 0.45f, 1.0f, - 1.0f, 1.0f);
						pathBuilder.reflectiveCurveToRelative( - 1.0f, - 0.45f, - 1.0f, - 1.0f);
						pathBuilder.verticalLineTo(6.0f);
						pathBuilder.horizontalLineTo(10.0f);
						pathBuilder.verticalLineToRelative(9.5f);
						pathBuilder.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f);
						pathBuilder.reflectiveCurveToRelative(2.5f, - 1.12f, 2.5f, - 2.5f);
						pathBuilder.verticalLineTo(5.0f);
						pathBuilder.curveToRelative(0.0f, - 2.21f, - 1.79f, - 4.0f, - 4.0f, - 4.0f);
						pathBuilder.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f);
						pathBuilder.verticalLineToRelative(12.5f);
						pathBuilder.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f);
						pathBuilder.reflectiveCurveToRelative(5.5f, - 2.46f, 5.5f, - 5.5f);
						pathBuilder.verticalLineTo(6.0f);
						pathBuilder.horizontalLineToRelative( - 1.5f);
						pathBuilder.close();
						// Adds the collected nodes as a single path filled with the black brush.
						// Tinting is left to the icon button that draws it.
						ImageVectorBuilder.addPath(imageBuilder, pathBuilder.nodes, solidColor, 1.0f, 2, 1.0f);
						attachFileIcon = imageBuilder.build();
						// Writing the built icon back is what makes the null check above skip
						// rebuilding on later calls.
						AttachFileIcons.attachFileCache = attachFileIcon;
					}
					// This attachment button uses padding 14, while case 6 uses padding 18 and
					// gets its icon from AttachFileIcons.attachFile() instead of the inline cache.
					ButtonRow.iconButton(432, 8, 0L, null, SizeModifiers.padding(fillModifier, 14), composer, attachFileIcon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 1: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					Theme i18n = I18n.scope;
					Theme i18n2 = I18n.scope;
					// Looks up the key in the "questions/answer" namespace through the composer.
					// The third argument is the English text used as the fallback.
					String answerPlaceholder = I18n.lookupAwait("questions/answer", "answer_placeholder", "Write your helpful answer here...", composer);
					// Reads the answer text style from the theme composition local, so the
					// placeholder follows whatever theme is provided above this lambda.
					TextStyleValue localTextStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).answerTextStyle;
					// The placeholder colour is the muted colour at alpha 0.3, which is fainter
					// than the 0.5 alpha used by the hint in case 23.
					TextLabels.text(answerPlaceholder, null, ColorDefaults.withAlpha(0.3f, ((AppColors) composer.consume(AppColorsKey.local)).mutedColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, localTextStyle, composer, 0, 0, 131066);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 2: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath cameraIcon = CameraIcons.camera();
					// The tint comes from the accent colour of the current AppColors local, and
					// "Take photo" is passed as the button's description string.
					ButtonRow.iconButton(432, 0, ((AppColors) composer.consume(AppColorsKey.local)).accentColor, "Take photo", SizeModifiers.padding(fillModifier, 18), composer, cameraIcon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 3: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath icon = NotificationIcons.gallery();
					ButtonRow.iconButton(432, 0, ((AppColors) composer.consume(AppColorsKey.local)).accentColor, "Add from gallery", SizeModifiers.padding(fillModifier, 18), composer, icon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 4: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					// Case 7 emits this same "My Location" label, and cases 2 and 14, and 3 and
					// 15, are likewise identical pairs.
					TextLabels.text("My Location", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 5: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					TextLabels.text("Search", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 6: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath attachFileIcon = AttachFileIcons.attachFile();
					ButtonRow.iconButton(432, 8, 0L, null, SizeModifiers.padding(fillModifier, 18), composer, attachFileIcon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 7: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					TextLabels.text("My Location", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 8: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					// The close and remove buttons in cases 8 and 10 share this shape: flags 432
					// and 8, a 0L colour, no description and padding 18.
					VectorPath closeIcon = ContextUtils.closeIcon();
					ButtonRow.iconButton(432, 8, 0L, null, SizeModifiers.padding(fillModifier, 18), composer, closeIcon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 9: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					TextLabels.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 10: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath removeIcon = ContextUtils.removeIcon();
					ButtonRow.iconButton(432, 8, 0L, null, SizeModifiers.padding(fillModifier, 18), composer, removeIcon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 11: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath removeIcon = NotificationIcons.remove;
					if (removeIcon == null) {
						ImageVectorBuilder imageBuilder = new ImageVectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
						int fillType = VectorDefaults.defaultFillType;
						SolidBrush solidColor = new SolidBrush(ColorDefaults.black);
						// The path nodes are added straight to a list here rather than through a
						// PathBuilder as in case 0. The list is passed to addPath the same way.
						ArrayList pathData = new ArrayList<>(32);

						// The path traces a 14 by 2 rectangle: it starts at (19, 13), goes to x =
						// 5, up 2 to y = 11, right 14 back to x = 19, then down 2 and closes.
						pathData.add(new MoveTo(19.0f, 13.0f));
						pathData.add(new HorizontalLineTo(5.0f));
						pathData.add(new VerticalLineToRelative(- 2.0f));
						pathData.add(new HorizontalLineToRelative(14.0f));
						pathData.add(new VerticalLineToRelative(2.0f));
						pathData.add(ClosePath.instance);
						ImageVectorBuilder.addPath(imageBuilder, pathData, solidColor, 1.0f, 2, 1.0f);
						removeIcon = imageBuilder.build();
						NotificationIcons.remove = removeIcon;
					}
					// Cases 11 and 12 both use padding 15 and the accent tint, and differ only in
					// icon and description, so the two buttons line up in size.
					ButtonRow.iconButton(432, 0, ((AppColors) composer.consume(AppColorsKey.local)).accentColor, "Notify fewer people", SizeModifiers.padding(fillModifier, 15), composer, removeIcon);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 12: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath icon2 = ResultUtils.personAdd();
					ButtonRow.iconButton(432, 0, ((AppColors) composer.consume(AppColorsKey.local)).accentColor, "Notify more people", SizeModifiers.padding(fillModifier, 15), composer, icon2);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 13: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath removeIcon2 = ContextUtils.removeIcon();
					// This button passes flags 48 and 4 with no modifier, so it gets no padding
					// modifier, and it uses the muted colour as its tint.
					ButtonRow.iconButton(48, 4, ((AppColors) composer.consume(AppColorsKey.local)).mutedColor, null, null, composer, removeIcon2);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 14: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath cameraIcon2 = CameraIcons.camera();
					ButtonRow.iconButton(432, 0, ((AppColors) composer.consume(AppColorsKey.local)).accentColor, "Take photo", SizeModifiers.padding(fillModifier, 18), composer, cameraIcon2);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 15: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath icon3 = NotificationIcons.gallery();
					ButtonRow.iconButton(432, 0, ((AppColors) composer.consume(AppColorsKey.local)).accentColor, "Add from gallery", SizeModifiers.padding(fillModifier, 18), composer, icon3);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 16: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath removeIcon3 = ContextUtils.removeIcon();
					ButtonRow.iconButton(432, 8, 0L, "Remove attachment", SizeModifiers.padding(fillModifier, 14), composer, removeIcon3);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 17: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					// Creates the measure policy for a row whose children are centred vertically.
					// The resulting node holds the two header texts.
					RowColumnPolicy measurePolicy = LayoutFactory.rowPolicy(Arrangements.centerVertically, Alignments.rowAlignment, composer, 0);
					// Folds the composer's long compound key into an int, which is stored on the
					// node further down.
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalScope localScope = composer.currentCompositionLocalScope();
					UiModifier materialized = ModifierResolver.resolve(fillModifier, composer);
					ComposeNodes.companion.getClass();
					ComposeNodeConstructor factory = ComposeNodeFunctions.constructor;
					// The node has to be started before its properties are set. A new node is
					// created only while the composer is inserting; otherwise the existing node at
					// this slot is reused.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					// Pushes the policy, composition locals, key hash, flags and modifier onto the
					// current node. These writes must stay between the node start and endNode so
					// they apply to this node and not to a sibling.
					ComposeRuntime.set(measurePolicy, composer, ComposeNodeFunctions.setMeasurePolicy);
					ComposeRuntime.set(localScope, composer, ComposeNodeFunctions.setCompositionLocals);
					ComposeRuntime.setInt(composer, keyHash, ComposeNodeFunctions.setCompoundKeyHash);
					ComposeRuntime.setUnit(composer, ComposeNodeFunctions.setNodeFlags);
					ComposeRuntime.set(materialized, composer, ComposeNodeFunctions.setModifier);
					TextStyleValue titleStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).titleTextStyle;
					FontWeight bold = FontWeight.Bold;
					// Both texts are emitted before endNode, which makes them children of the row.
					// Moving endNode earlier would place them outside it.
					TextLabels.text("My Questions", null, ((AppColors) composer.consume(AppColorsKey.local)).mutedColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002);
					TextStyleValue bodyStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).bodyTextStyle;
					TextLabels.text("Sessions you've started", null, ((AppColors) composer.consume(AppColorsKey.local)).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
					composer.endNode(true);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 18: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					ComposableLambda content = QuestionComposables.ratingLambdaA;
					float elevation = ButtonSizes.defaultElevation;
					// The surface draws QuestionComposables.ratingLambdaA as its content, and the
					// value returned by sizeFor for the card colour is passed as an argument.
					Surface.surface(content, null, null, null, 0.0f, null, ButtonSizes.sizeFor(((AppColors) composer.consume(AppColorsKey.local)).cardColor, composer), composer, 6, 190);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 19: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					TextStyleValue textStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).labelTextStyle;
					FontWeight bold2 = FontWeight.Bold;
					// The 1572870 flags match those of the bold title in case 17, which also
					// passes FontWeight.Bold.
					TextLabels.text("Question", null, 0L, 0L, null, bold2, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 0, 131006);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 20: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath arrowBack = BackIcons.arrowBack();
					// Cases 20 to 22 draw the same arrow icon and differ only in flags, tint and
					// whether "Back" is given as a description.
					ButtonRow.iconButton(48, 12, 0L, null, null, composer, arrowBack);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 21: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath icon4 = BackIcons.arrowBack();
					ButtonRow.iconButton(48, 12, 0L, "Back", null, composer, icon4);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 22: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath icon5 = BackIcons.arrowBack();
					ButtonRow.iconButton(48, 4, ((AppColors) composer.consume(AppColorsKey.local)).mutedColor, "Back", null, composer, icon5);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 23: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					// The hint uses the default text style, because null is passed for the style.
					// Only its colour is derived, as the muted colour at alpha 0.5.
					TextLabels.text("Tell us more about this answer (optional)...", null, ColorDefaults.withAlpha(0.5f, ((AppColors) composer.consume(AppColorsKey.local)).mutedColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 24: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath removeIcon4 = ContextUtils.removeIcon();
					ButtonRow.iconButton(48, 12, 0L, "Remove", null, composer, removeIcon4);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
			case 25: {
				// Cases 25 to 28 have no skip check of their own. They ignore the incoming changed
				// value and pass updateChangedFlags(1), leaving the skip decision to the called
				// composable.
				QuestionComposables.loadingSkeleton(ComposeRuntime.updateChangedFlags(1), composer);
				return instance;
			}
			case 26: {
				QuestionComposables.ratingTags(ComposeRuntime.updateChangedFlags(1), composer);
				return instance;
			}
			case 27: {
				QuestionComposables.searchField(ComposeRuntime.updateChangedFlags(1), composer);
				return instance;
			}
			case 28: {
				QuestionComposables.verifiedRatingSection(ComposeRuntime.updateChangedFlags(1), composer);
				return instance;
			}
			default: {
				if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
					VectorPath arrowBack2 = BackIcons.arrowBack();
					// The default is the only case whose description comes from I18n.translate
					// with a key. The other labels are string literals or use lookupAwait.
					ButtonRow.iconButton(0, 12, 0L, I18n.translate("settings.header.back"), null, composer, arrowBack2);
				} else {
					composer.skipToGroupEnd();
				}
				return instance;
			}
		}
	}

	// The first argument is ignored; only the case index is kept.
	public ComposableLambdas(int ignored, int id) {
		// Stores id exactly as the one-argument constructor does, so either constructor selects
		// the same case.
		this.caseIndex = id;
	}
}
