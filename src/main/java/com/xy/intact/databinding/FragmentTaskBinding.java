/*
 * Binds the fragment_task layout to typed fields. The layout is a NestedScrollView root with
 * twenty-three required children: a GIF view, four images, four Lottie animations, two
 * LinearLayouts, a MarqueeView, a RecyclerView and ten TextViews. inflate creates the view tree
 * and passes it to bind, which looks up each id in a fixed order and stops at the first one it
 * cannot find. The constructor is called only when every lookup succeeds, so a built binding never
 * holds a null field; otherwise a NullPointerException names the missing id.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.xy.intact.R;
import com.xy.intact.view.MarqueeView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot and taken from the view passed to bind through
   * an unchecked cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library. Here it is only located and stored,
   * with no GIF source set.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * The four Lottie views are separate fields looked up by separate ids, and this class neither
   * starts nor configures any of them.
   */
  @NonNull
  public final LottieAnimationView lottieFour;

  @NonNull
  public final LottieAnimationView lottieOne;

  @NonNull
  public final LottieAnimationView lottieThree;

  @NonNull
  public final LottieAnimationView lottieTwo;

  @NonNull
  public final LinearLayout oneFour;

  @NonNull
  public final LinearLayout oneOne;

  @NonNull
  public final MarqueeView pgRoll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Field names match the layout ids exactly, tv prefix included, because bind reads R.id.tvEight
   * and R.id.tvTen. Renaming an id in the layout means renaming it here too.
   */
  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvTen;

  /**
   * Takes the root plus twenty-three children in field declaration order. Many parameters share a
   * type, so swapping two TextView or ImageView arguments would still compile and quietly bind the
   * wrong views.
   */
  public FragmentTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull GifImageView gifImage, @NonNull ImageView imageFour,
      @NonNull ImageView imageOne, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull LottieAnimationView lottieFour, @NonNull LottieAnimationView lottieOne,
      @NonNull LottieAnimationView lottieThree, @NonNull LottieAnimationView lottieTwo,
      @NonNull LinearLayout oneFour, @NonNull LinearLayout oneOne, @NonNull MarqueeView pgRoll,
      @NonNull RecyclerView recycler, @NonNull TextView textFive, @NonNull TextView textFour,
      @NonNull TextView textNine, @NonNull TextView textOne, @NonNull TextView textSeven,
      @NonNull TextView textSix, @NonNull TextView textThree, @NonNull TextView textTwo,
      @NonNull TextView tvEight, @NonNull TextView tvTen) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.lottieFour = lottieFour;
    this.lottieOne = lottieOne;
    this.lottieThree = lottieThree;
    this.lottieTwo = lottieTwo;
    this.oneFour = oneFour;
    this.oneOne = oneOne;
    this.pgRoll = pgRoll;
    this.recycler = recycler;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tvEight = tvEight;
    this.tvTen = tvTen;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params during inflation. Passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Only direct children of the root are searched.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id.
    // For example, if textNine is absent, id equals R.id.textNine at the break and the seven
    // lookups after it never run.
    missingId: {
      // Lookups follow field declaration order, so when several ids are missing only the earliest
      // in this sequence is reported, for example imageOne ahead of tvTen.
      id = R.id.gifImage;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.lottieFour;
      LottieAnimationView lottieFour = ViewBindings.findChildViewById(rootView, id);
      if (lottieFour == null) {
        break missingId;
      }

      id = R.id.lottieOne;
      LottieAnimationView lottieOne = ViewBindings.findChildViewById(rootView, id);
      if (lottieOne == null) {
        break missingId;
      }

      id = R.id.lottieThree;
      LottieAnimationView lottieThree = ViewBindings.findChildViewById(rootView, id);
      if (lottieThree == null) {
        break missingId;
      }

      id = R.id.lottieTwo;
      LottieAnimationView lottieTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieTwo == null) {
        break missingId;
      }

      id = R.id.oneFour;
      LinearLayout oneFour = ViewBindings.findChildViewById(rootView, id);
      if (oneFour == null) {
        break missingId;
      }

      id = R.id.oneOne;
      LinearLayout oneOne = ViewBindings.findChildViewById(rootView, id);
      if (oneOne == null) {
        break missingId;
      }

      id = R.id.pgRoll;
      // The generic findChildViewById returns whatever type the variable declares. If the layout
      // placed a different view class under pgRoll, the mismatch would show up here as a
      // ClassCastException rather than as a null.
      MarqueeView pgRoll = ViewBindings.findChildViewById(rootView, id);
      if (pgRoll == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tvEight;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tvTen;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a NestedScrollView fails
      // here with ClassCastException instead of the missing-id message.
      return new FragmentTaskBinding((NestedScrollView) rootView, gifImage, imageFour, imageOne,
          imageThree, imageTwo, lottieFour, lottieOne, lottieThree, lottieTwo, oneFour, oneOne,
          pgRoll, recycler, textFive, textFour, textNine, textOne, textSeven, textSix, textThree,
          textTwo, tvEight, tvTen);
    }
    // getResourceName converts the failing int id into its package:type/name form, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
