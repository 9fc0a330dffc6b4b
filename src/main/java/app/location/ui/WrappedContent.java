/*
 * Composable content lambda whose behaviour depends on variant. Variant 0 builds a modifier chain
 * and colours read through composer.j(c1_2.a), then hands f8_2.a a nested variant 1 instance made
 * from its own captured state. Variant 1 emits a column holding one clickable row per
 * MapSuggestion in results, each wired to a WrappedLocationAction, with a t_2.e call between rows.
 * Any other variant, which the first constructor sets to 2, reads navigation arguments back from
 * the same fields and passes them to s_2.f. Every branch returns i0_2.a.
 */
package app.location.ui;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.geo.PlaceResolver;

import fc.a0_2;

import ib.i0_2;

import j5.y_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.async.d0_2;

import m1.r_2;

import m6.s_2;

import t1.u_2;

import app.ui.settings.a3_2;
import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f8_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;
import app.ui.settings.t_2;

import x2.m0_2;

import y.l1_2;
import y.m1_2;
import y.q1_2;
import y.q_2;
import y.y0_2;

import y0.h1_2;
import y0.p2;
import y0.t0;
import y0.z0_2;

// The captured values are shared between the variants; the field names follow the location search variants.
public final class WrappedContent implements Function2 {
    /**
     * Chooses the branch of invoke: 0 and 1 use the search state, and every other value, including
     * the 2 set by the navigation constructor, takes the default branch.
     */
    public final int variant;
    public final Object results;
    public final Object selectionMade;
    public final Object query;
    public final Object dropdownVisible;
    public final Object errorMessage;
    public final Function1 onLocationSelected;
    public final Object resolving;
    public final Object scope;
    public final Object resolver;
    public final Object requestCounter;

    /**
     * Navigation form: always sets variant 2 and stores each argument in a search-named field,
     * such as navigator in results, destination in selectionMade, onEnter in onLocationSelected
     * and onResize in requestCounter. The default branch of invoke reads them back with exactly
     * this pairing, so change both together.
     */
    public WrappedContent(y_2 navigator, Object destination, r_2 modifier, m1.e_2 alignment, Map arguments,
            Function1 onEnter, Function1 onExit, Function1 onPopEnter, Function1 onPopExit, Function1 onResize,
            int flags) {
        variant = 2;
        results = navigator;
        selectionMade = destination;
        query = modifier;
        dropdownVisible = alignment;
        errorMessage = arguments;
        onLocationSelected = onEnter;
        resolving = onExit;
        scope = onPopEnter;
        resolver = onPopExit;
        requestCounter = onResize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // These casts assume the search constructor filled the fields; an object from
                    // the navigation constructor never reaches this branch, because its variant is
                    // 2.
                    t0 results = (t0) this.results;
                    d0_2 scope = (d0_2) this.scope;
                    PlaceResolver resolver = (PlaceResolver) this.resolver;
                    t0 selectionMade = (t0) this.selectionMade;
                    z0_2 requestCounter = (z0_2) this.requestCounter;
                    t0 query = (t0) this.query;
                    t0 dropdownVisible = (t0) this.dropdownVisible;
                    t0 errorMessage = (t0) this.errorMessage;
                    t0 resolving = (t0) this.resolving;
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    // composer.S decides whether the body runs. Its second argument is false only
                    // when the low two bits of changed equal 2: changed 6 (binary 110) gives
                    // false, while 7 or 0 gives true.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        r_2 cardModifier = q1_2.d(y.c_2.z(m1.o_2.a, 0.0F, 64, 0.0F, 0.0F, 13), 0.9F);
                        float cornerRadius = 16;
                        // q1.h_2.j, t.m_2.h and f8_2.a all take e0.e_2.a(cornerRadius), so
                        // changing cornerRadius changes all three together.
                        r_2 shadowedModifier = q1.h_2.j(cardModifier, 12, e0.e_2.a(cornerRadius));
                        // Colour field B of the value read through colorsKey feeds u_2.c here and
                        // also the between-row call in variant 1; colour field p goes straight to
                        // f8_2.a.
                        p2 colorsKey = c1_2.a;
                        // The nested variant 1 object receives this object's own state holders in
                        // the search constructor's argument order, so the rows it draws and the
                        // actions it creates share state with this card.
                        f8_2.a(t.m_2.h(shadowedModifier, 1, u_2.c(0.4F, ((b1_2) composer.j(colorsKey)).B),
                                        e0.e_2.a(cornerRadius)), e0.e_2.a(cornerRadius),
                                ((b1_2) composer.j(colorsKey)).p, 0L, 4, 0.0F, null,
                                g1.m_2.c(-1556100515, new WrappedContent(results, onLocationSelected, scope, resolver,
                                        selectionMade, requestCounter, query, dropdownVisible, errorMessage, resolving, 1),
                                        composer),
                                composer, 12607488, 104);
                    } else {
                        // When composer.S returns false, only composer.V runs and none of the
                        // content above is emitted.
                        composer.V();
                    }
                    return i0_2.a;
                }
            case 1:
                {
                    t0 results = (t0) this.results;
                    d0_2 scope = (d0_2) this.scope;
                    PlaceResolver resolver = (PlaceResolver) this.resolver;
                    t0 selectionMade = (t0) this.selectionMade;
                    z0_2 requestCounter = (z0_2) this.requestCounter;
                    t0 query = (t0) this.query;
                    t0 dropdownVisible = (t0) this.dropdownVisible;
                    t0 errorMessage = (t0) this.errorMessage;
                    t0 resolving = (t0) this.resolving;
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        m1.o_2 base = m1.o_2.a;
                        r_2 columnModifier = y.c_2.x(base, 0.0F, 8, 1);
                        y.r_2 columnPolicy = q_2.a(y.i.c, m1.c_2.q, composer, 0);
                        // keyHash is the hash of composer.T read at this point; each row reads its
                        // own value the same way.
                        int keyHash = Long.hashCode(composer.T);
                        h1_2 locals = composer.l();
                        r_2 materializedColumn = m1.a_2.c(columnModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 columnFactory = m2.g_2.b;
                        composer.f0();
                        // columnFactory is used when composer.S is true and composer.p0 is called
                        // otherwise. Either way, columnPolicy, locals, keyHash and
                        // materializedColumn then go to y0.q_2 with their m2.g_2 keys, in a fixed
                        // order that each row repeats.
                        if (composer.S) {
                            composer.k(columnFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(columnPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, keyHash, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(materializedColumn, composer, m2.g_2.d);
                        // The composer.b0 call before the loop is matched after it by
                        // composer.p(false), and the final composer.p(true) follows the column's
                        // own f0 sequence; keep these pairs in order when adding content.
                        composer.b0(894314201);
                        // Every item in results must be a MapSuggestion or the cast inside the
                        // loop fails; an empty list emits the column with no rows.
                        Iterator iterator = ((List) results.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // index is negative only after int overflow past Integer.MAX_VALUE
                            // rows; then a0_2.Q is called and the loop ends with a thrown
                            // NullPointerException.
                            if (index < 0) {
                                a0_2.Q();
                                throw null;
                            }
                            MapSuggestion suggestion = (MapSuggestion) item;
                            r_2 rowBase = q1_2.d(base, 1.0F);
                            boolean suggestionChanged = composer.f(suggestion);
                            Function1 callback = onLocationSelected;
                            // A new action is built when any composer.f or composer.h check on
                            // suggestion, callback, scope or resolver returns true, or when
                            // composer.P gives the y0.l_2.a marker. Otherwise the object from
                            // composer.P is reused, and it keeps the other state holders it was
                            // first built with.
                            boolean invalid = suggestionChanged | composer.f(callback) | composer.h(scope)
                                    | composer.h(resolver);
                            Object remembered = composer.P();
                            z0_2 counter;
                            Object onClick;
                            t0 selected;
                            if (!invalid && remembered != y0.l_2.a) {
                                counter = requestCounter;
                                onClick = remembered;
                                selected = selectionMade;
                            } else {
                                onClick = new WrappedLocationAction(suggestion, callback, scope,
                                        selected = selectionMade, counter = requestCounter, query, results,
                                        dropdownVisible, errorMessage, resolver, resolving);
                                composer.m0(onClick);
                            }
                            // onClick must implement app.functions.Function0, as
                            // WrappedLocationAction does; any other object returned by composer.P
                            // would fail this cast.
                            r_2 clickableRow = t.m_2.l(15, null, rowBase, (Function0) onClick, false);
                            // The same padding of 16 goes to the row modifier here and to y.c_2.x
                            // for the between-row call.
                            float padding = 16;
                            r_2 rowModifier = y.c_2.w(clickableRow, padding, 14);
                            m1.i verticalAlignment = m1.c_2.o;
                            m1_2 rowPolicy = l1_2.a(y.i.a, verticalAlignment, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.T);
                            h1_2 rowLocals = composer.l();
                            r_2 materializedRow = m1.a_2.c(rowModifier, composer);
                            m2.h_2.h.getClass();
                            m2.f_2 rowFactory = m2.g_2.b;
                            composer.f0();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.p0();
                            }
                            y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                            y0.q_2.G(rowLocals, composer, m2.g_2.e);
                            y0.q_2.w(composer, rowKeyHash, m2.g_2.g);
                            y0.q_2.C(composer, m2.g_2.h);
                            y0.q_2.G(materializedRow, composer, m2.g_2.d);
                            // Row content is three calls in this order: a3_2.a with the a0_2.A
                            // icon in colour field a, then y.c_2.g, then o8_2.b with the label in
                            // colour field q.
                            z1.f_2 icon = a0_2.A();
                            p2 colorsKey = c1_2.a;
                            a3_2.a(432, 0, u_2.c(0.4F, ((b1_2) composer.j(colorsKey)).a), null, q1_2.j(base, 20),
                                    composer, icon);
                            y.c_2.g(q1_2.n(base, 12), composer);
                            String label = suggestion.label;
                            m0_2 textStyle = ((e9_2) composer.j(f9.a)).k;
                            b3.k_2 fontWeight = b3.k_2.e;
                            long textColor = ((b1_2) composer.j(colorsKey)).q;
                            if (!(1.0F > 0.0)) {
                                z.a_2.a("invalid weight; must be greater than zero");
                            }
                            o8_2.b(label, new y0_2(1.0F, true), textColor, 0L, null, fontWeight, 0L, null, 0L, 2, false,
                                    2, 0, textStyle, composer, 1572864, 24960, 110520);
                            composer.p(true);
                            // The between-row call runs for every row except the last, using the
                            // current size of results: with 3 suggestions, rows 0 and 1 get it and
                            // row 2 does not.
                            if (index < ((List) results.getValue()).size() - 1) {
                                // Both branches pass composer.b0 a distinct constant before the
                                // shared composer.p(false) after them; keep that pairing when
                                // adding branches.
                                composer.b0(-1414027303);
                                t_2.e(y.c_2.x(base, padding, 0.0F, 2), (float) 0.5, ((b1_2) composer.j(colorsKey)).B,
                                        composer, 54, 0);
                            } else {
                                composer.b0(-1426506942);
                            }
                            composer.p(false);
                            requestCounter = counter;
                            index = nextIndex;
                            selectionMade = selected;
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return i0_2.a;
                }
            default:
                {
                    // Reads the navigation arguments back from the fields the first constructor
                    // filled, with the same pairing, for example alignment from dropdownVisible
                    // and onPopExit from resolver.
                    y_2 navigator = (y_2) results;
                    r_2 modifier = (r_2) query;
                    m1.e_2 alignment = (m1.e_2) dropdownVisible;
                    Map arguments = (Map) errorMessage;
                    Function1 onExit = (Function1) resolving;
                    Function1 onPopEnter = (Function1) scope;
                    Function1 onPopExit = (Function1) resolver;
                    Function1 onResize = (Function1) requestCounter;
                    y0.p_2 composer = (y0.p_2) obj;
                    ((Integer) obj2).intValue();
                    // obj2 must be a boxed Integer but is only unboxed; the changed mask is taken
                    // from y0.q_2.J on the constant 1 instead.
                    int changed = y0.q_2.J(1);
                    s_2.f(navigator, selectionMade, modifier, alignment, arguments, onLocationSelected, onExit,
                            onPopEnter, onPopExit, onResize, composer, changed);
                    return i0_2.a;
                }
        }
    }

    /**
     * Search form: variant 0 calls it with this exact argument order to build its nested variant 1
     * content, so reordering the parameters means updating that call too.
     */
    public WrappedContent(t0 results, Function1 onLocationSelected, d0_2 scope, PlaceResolver resolver,
            t0 selectionMade, z0_2 requestCounter, t0 query, t0 dropdownVisible, t0 errorMessage, t0 resolving,
            int variant) {
        this.variant = variant;
        this.results = results;
        this.onLocationSelected = onLocationSelected;
        this.scope = scope;
        this.resolver = resolver;
        this.selectionMade = selectionMade;
        this.requestCounter = requestCounter;
        this.query = query;
        this.dropdownVisible = dropdownVisible;
        this.errorMessage = errorMessage;
        this.resolving = resolving;
    }
}
