/*
 * Bundles four composable content blocks into one Function2, chosen by classId, and each takes a
 * composer and a changed-bits integer and returns Unit. Branch 0 draws a question candidate's
 * answer preview. Branch 1 either wraps a child in a sized node or hands the modifier straight to
 * the child. Branch 2 lays out a coin icon, coin count and "you earn" caption for an inbox item,
 * and any other id recomposes through z0_2.c. The long field means something different per branch:
 * a tint for branches 0 and 2, a packed size for branch 1. Branches 0 to 2 skip their work when
 * the composer's S check returns false.
 */
package answers;

import app.network.QuestionCandidateDto;
import app.network.QuestionInboxItemDto;

import b3.k_2;

import j3.h_2;

import k2.r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.o_2;
import m1.r_2;

import m2.g_2;

import org.telnelia.get_info.R;

import app.ui2.g0_2;

import t1.u_2;

import app.ui.settings.a3_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

import w0.z0_2;

import x2.m0_2;

import y.i;
import y.l1_2;
import y.m1_2;
import y.m_2;
import y.q1_2;

import y0.h1_2;
import y0.p2;
import y0.p_2;
import y0.q_2;

public final class CoinRewardContent implements Function2 {
   /**
    * Selects the branch in invoke: 0, 1, 2, or any other value for the recompose path; only the
    * constructors set it.
    */
   public final int classId;
   /**
    * Branches 0 and 2 use this as a tint for text and icon, and branch 1 unpacks it as a size, so
    * callers must supply whatever the chosen branch expects.
    */
   public final long coinAmount;
   /**
    * Per-branch payload: a QuestionCandidateDto for 0, an r_2 modifier for 1, a
    * QuestionInboxItemDto for 2 and a Function2 otherwise; a wrong type throws ClassCastException
    * in invoke.
    */
   public final Object captured;

   /**
    * Always selects the recompose branch (classId 3); the flags argument is not stored.
    */
   public CoinRewardContent(long coinAmount, Function2 content, int flags) {
      classId = 3;
      this.coinAmount = coinAmount;
      this.captured = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.classId) {
         case 0:
            {
               QuestionCandidateDto candidate = (QuestionCandidateDto) this.captured;
               p_2 composer = (p_2) composerArg;
               int changed = (Integer) changedArg;
               // S receives the low bit and whether the low two bits differ from 2, so for changed
               // = 2 its second argument is false; when S returns false, V is called instead of
               // emitting anything.
               if(composer.S(changed & 1, (changed & 3) != 2)) {
                  String preview = candidate.answerPreview;
                  m0_2 style = ((e9_2) composer.j(f9.a)).k;
                  long fontSize = u6.f_2.C(22);
                  // The color slot gets u_2.c(0.9F, coinAmount), and the style is the k entry of
                  // the e9_2 that the composer returns for key f9.a.
                  o8_2.b(preview, null, u_2.c(0.9F, coinAmount), 0L, null, null, 0L, null, fontSize, 0, false, 0, 0, style, composer, 0, 48,
                        129018);
               } else {
                  composer.V();
               }
               return Unit.INSTANCE;
            }
         case 1:
            {
               r_2 modifier = (r_2) this.captured;
               p_2 composer = (p_2) composerArg;
               int changed = (Integer) changedArg;
               if(composer.S(changed & 1, (changed & 3) != 2)) {
                  long size = coinAmount;
                  // 9205357640488583168L is the packed "unspecified" size sentinel
                  if(size != 9205357640488583168L) {
                     // The two branches use distinct group keys so the composer never reuses one
                     // branch's slots for the other; each b0 is paired with a p(false) that closes
                     // it.
                     composer.b0(-1244013944);
                     // Two dimensions are unpacked from the one long by h_2.b and h_2.a and
                     // applied to the modifier through q1_2.i.
                     r_2 sized = q1_2.i(modifier, h_2.b(size), h_2.a(size), 0.0F, 0.0F, 12);
                     r0 measurePolicy = m_2.d(m1.c_2.b, false);
                     int keyHash = Long.hashCode(composer.T);
                     h1_2 locals = composer.l();
                     r_2 resolved = m1.a_2.c(sized, composer);
                     m2.h_2.h.getClass();
                     m2.f_2 nodeFactory = g_2.b;
                     // Node emission order matters: f0 starts the node, then k creates it with the
                     // factory when composer.S is set or p0 reuses the existing one, then the
                     // setters apply policy, locals, key hash and modifier before any child is
                     // emitted.
                     composer.f0();
                     if(composer.S) {
                        composer.k(nodeFactory);
                     } else {
                        composer.p0();
                     }
                     q_2.G(measurePolicy, composer, g_2.f);
                     q_2.G(locals, composer, g_2.e);
                     q_2.w(composer, keyHash, g_2.g);
                     q_2.C(composer, g_2.h);
                     q_2.G(resolved, composer, g_2.d);
                     // The child is emitted inside the sized node with a null modifier; p(true)
                     // then closes the node and p(false) the group.
                     f0.d_2.b(null, composer, 0, 1);
                     composer.p(true);
                     composer.p(false);
                  } else {
                     composer.b0(-1243644858);
                     // With the sentinel size no wrapping node is emitted and the child takes the
                     // caller's modifier directly.
                     f0.d_2.b(modifier, composer, 0, 0);
                     composer.p(false);
                  }
               } else {
                  composer.V();
               }
               return Unit.INSTANCE;
            }
         case 2:
            {
               QuestionInboxItemDto item = (QuestionInboxItemDto) this.captured;
               p_2 composer = (p_2) composerArg;
               int changed = (Integer) changedArg;
               if(composer.S(changed & 1, (changed & 3) != 2)) {
                  o_2 modifier = o_2.a;
                  // The outer node's modifier is built by y.c_2.w with 10 and 6 from the empty
                  // modifier o_2.a.
                  r_2 padded = y.c_2.w(modifier, 10, 6);
                  m1.h_2 horizontal = m1.c_2.r;
                  y.r_2 columnPolicy = y.q_2.a(i.c, horizontal, composer, 48);
                  int keyHash = Long.hashCode(composer.T);
                  h1_2 locals = composer.l();
                  r_2 resolved = m1.a_2.c(padded, composer);
                  m2.h_2.h.getClass();
                  m2.f_2 nodeFactory = g_2.b;
                  composer.f0();
                  if(composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }
                  m2.e_2 setPolicy = g_2.f;
                  q_2.G(columnPolicy, composer, setPolicy);
                  m2.e_2 setLocals = g_2.e;
                  q_2.G(locals, composer, setLocals);
                  Integer boxedKeyHash = keyHash;
                  m2.e_2 setKeyHash = g_2.g;
                  q_2.w(composer, boxedKeyHash, setKeyHash);
                  m2.d_2 updateKeyHash = g_2.h;
                  q_2.C(composer, updateKeyHash);
                  m2.e_2 setModifier = g_2.d;
                  q_2.G(resolved, composer, setModifier);
                  m1.i vertical = m1.c_2.o;
                  // A row node opens inside the outer node, reusing the node factory and setter
                  // objects captured above; it stays open until the first p(true).
                  m1_2 rowPolicy = l1_2.a(i.a, vertical, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.T);
                  h1_2 rowLocals = composer.l();
                  r_2 rowModifier = m1.a_2.c(modifier, composer);
                  composer.f0();
                  if(composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }
                  q_2.G(rowPolicy, composer, setPolicy);
                  q_2.G(rowLocals, composer, setLocals);
                  g0_2.u(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                  q_2.G(rowModifier, composer, setModifier);
                  y1.b_2 coinIcon = s0.f_2.l(R.drawable.ic_app_coin, composer);
                  // The icon size is computed in its own group: the density read from the composer
                  // converts a value from typography entry h to a float, so the icon follows that
                  // style.
                  composer.b0(300186439);
                  j3.c_2 density = (j3.c_2) composer.j(n2.m1_2.h);
                  p2 typographyLocal = f9.a;
                  float iconSize = density.s(((e9_2) composer.j(typographyLocal)).h.a.b);
                  composer.p(false);
                  r_2 iconModifier = q1_2.j(modifier, iconSize);
                  long tint = coinAmount;
                  a3_2.b(coinIcon, null, iconModifier, tint, composer, 3128, 0);
                  // y.c_2.g with q1_2.n(modifier, 2) is emitted between the icon and the count.
                  y.c_2.g(q1_2.n(modifier, 2), composer);
                  // item.coins must be non-null because intValue is called on it; the count is
                  // shown as plain decimal text.
                  String coins = String.valueOf(item.coins.intValue());
                  m0_2 amountStyle = ((e9_2) composer.j(typographyLocal)).h;
                  o8_2.b(coins, null, tint, 0L, null, k_2.l, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 1573248, 0, 131002);
                  // Closing the row here makes the caption a sibling of the row inside the outer
                  // node; the last p(true) then closes the outer node.
                  composer.p(true);
                  m0_2 captionStyle = ((e9_2) composer.j(typographyLocal)).o;
                  // The caption uses the same tint passed through u_2.c with 0.7F, against 0.9F in
                  // branch 0.
                  o8_2.b("you earn", null, u_2.c(0.7F, tint), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                        390, 0, 131066);
                  composer.p(true);
               } else {
                  composer.V();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               Function2 content = (Function2) this.captured;
               p_2 composer = (p_2) composerArg;
               ((Integer) changedArg).getClass();
               // changedArg is only cast; q_2.J(1) supplies the changed bits, and coinAmount and
               // content go to z0_2.c unchanged.
               int updatedChanged = q_2.J(1);
               z0_2.c(coinAmount, content, composer, updatedChanged);
               return Unit.INSTANCE;
            }
      }
   }

   /**
    * General constructor: the caller picks the branch and must pass a captured object of the type
    * that branch casts to.
    */
   public CoinRewardContent(Object captured, int classId, long coinAmount) {
      this.classId = classId;
      this.coinAmount = coinAmount;
      this.captured = captured;
   }

   /**
    * Selects the answer-preview branch (0).
    */
   public CoinRewardContent(QuestionCandidateDto candidate, long coinAmount) {
      classId = 0;
      this.captured = candidate;
      this.coinAmount = coinAmount;
   }
}
