/*
 * Builds the functions that fill chatbot list rows. One overload returns a view-holder factory
 * that wraps a single-choice binder around the answer item layout and ignores the view type. The
 * other returns a lambda that casts each row's binding to the layout its item type uses, then
 * fills it. It loads images, routes clicks and touches to the fragment's view model, reveals
 * progress dashes step by step, fades in feedback and rebuilds exercise option buttons. Delayed
 * dash reveals sit on one shared main-looper handler, keyed by the dash view.
 */
package app.chatbot

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.HandlerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationRequest
import app.singlechoice.SingleChoiceBinder
import app.singlechoice.SingleChoiceItem
import app.singlechoice.SingleChoiceViewModelContract
import callbacks.FragmentCallback
import res.ContextResources
import choice.dialog.binding.ItemChatbotSituationSummaryBinding
import choice.dialog.binding.ItemChatbotUserMessageBinding
import choice.dialog.binding.ItemChatbotMessageImageBinding
import choice.dialog.binding.ItemChatbotReachedGoalBinding
import choice.dialog.binding.ItemChatbotMessageBinding
import choice.dialog.binding.ItemChatbotExerciseMessageBinding
import choice.dialog.binding.ItemChatbotTypingBinding
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import listener.ImageLoadListener
import imageloading.loadFromUrl
import imageloading.loadFromUrlCircular
import listeners.ItemClickListener
import recycler.BindingViewHolder
import span.setIconSpans

/**
 * Shared by every binder made here; each reveal is posted with its dash view as the token, so
 * removeCallbacksAndMessages(view) drops only that view's pending reveal.
 */
private val progressHandler = Handler(Looper.getMainLooper())

internal fun ChatbotItemBinder(viewModel: SingleChoiceViewModelContract, singleChoiceItem: SingleChoiceItem)
        : (ViewGroup, Int) -> BindingViewHolder = { parent, _ ->
    val binder = SingleChoiceBinder(viewModel, singleChoiceItem)
    BindingViewHolder(parent, R.layout.answer_item_view, null, binder)
}

/**
 * The fragment's members (viewModel, requestManager, animationRunner, requireContext, getString)
 * are reached through with(fragmentWeakRef); each branch assumes binding matches its item's layout
 * and throws ClassCastException otherwise.
 */
internal fun ChatbotItemBinder(
    fragmentWeakRef: ChatbotFragment,
    recyclerView: RecyclerView
) = { binding: ViewDataBinding, item: ChatbotItem ->
    with(fragmentWeakRef) {
        when (item) {
            is ChatbotTextItem -> {
                binding as ItemChatbotMessageBinding

                // The avatar loads only for a non-null URL; a null URL leaves whatever image the
                // recycled row already shows.
                item.avatar?.also { avatarUrl ->
                    loadAvatarImage(
                        avatarUrl,
                        binding.avatar
                    )
                }

                binding.messageBubble.setOnClickListener(ItemClickListener(1, this, item))

                binding.label.setIconSpans(
                    item.text,
                    requireContext(),
                    ChatbotFragmentAction(this, 2)
                )
                // Built once per bind and captured, so every label click on this row runs the same
                // action for this item.
                val onLabelClick = ChatbotSendAction(item, this)
                binding.label.setOnOutsideTouchListener(viewModel::onMessageListTouched)
                binding.label.setOnClickListener { onLabelClick() }

                // The else branch clears the listener because rows are recycled; without it a row
                // reused for an item without user input would keep the previous item's listener.
                if (item.showUserInput) binding.userInputView.setOnClickListener(
                    UserInputClickListener(0, this, item)
                ) else binding.userInputView.setOnClickListener(null)

                Unit
            }
            is ChatbotImageItem -> {
                binding as ItemChatbotMessageImageBinding

                // The radius is the dimension in pixels, truncated by toInt, so 12.6 becomes 12.
                item.image?.also { imageUrl ->
                    val imageWithShimmer = binding.imageWithShimmer
                    imageWithShimmer.shimmerLayout.loadFromUrl(
                        requestManager,
                        imageWithShimmer.image,
                        imageUrl,
                        R.drawable.placeholder_image,
                        RequestOptions().transform(
                            CenterCrop(), RoundedCorners(
                                recyclerView.resources.getDimension(R.dimen.asset_card_corner_radius).toInt()
                            )
                        )
                    )
                }

                item.avatar?.also { avatarUrl ->
                    loadAvatarImage(
                        avatarUrl,
                        binding.avatar
                    )
                }

                Unit
            }
            is ChatbotTypingItem -> {
                with(binding as ItemChatbotTypingBinding) {
                    this.typingLottie.repeatCount = LottieDrawable.INFINITE
                    val uiMode = requireView().context.resources.configuration.uiMode
                    typingLottie.setAnimation(R.raw.lottie_typing)
                }

                Unit
            }
            is ChatbotProgressItem -> {
                with(binding as ItemChatbotReachedGoalBinding) {
                    // Steps are 1-based: with step 2, index 0 is shown, index 1 is the current
                    // dash and index 2 is invisible. A step of 0 or less hides all three, and a
                    // step above 3 shows all three at once.
                    val step = item.step - 1

                    listOf(dashLine1, dashLine2, dashLine3).forEachIndexed { index, view ->
                        progressHandler.removeCallbacksAndMessages(view)
                        when {
                            index < step -> view.isVisible = true
                            index == step -> {
                                // When item.visible is true, the current line is revealed 400 ms
                                // later on the main looper. Otherwise it is shown at once. Lines past the current one use isInvisible, so
                                // they keep their layout space.
                                if (item.visible) {
                                    // The dash becomes visible in the fade's onStart, so it keeps
                                    // its earlier state until the delayed fade begins.
                                    HandlerCompat.postDelayed(
                                        progressHandler,
                                        { animationRunner.fadeIn(view, AnimationRequest(onStart = { view.isVisible = true })) },
                                        view,
                                        400L
                                    )
                                } else view.isVisible = true
                            }
                            else -> view.isInvisible = true
                        }
                    }
                }

                Unit
            }
            is ChatbotFeedbackItem -> {
                with(binding as ItemChatbotUserMessageBinding) {
                    messageText.text = item.text
                    // Background, icon, text and text colour come from the feedback's resource
                    // ids, resolved with the feedback container's context; null feedback leaves
                    // the previous values in place.
                    item.feedback?.also { fb ->
                        messageFeedbackIndicator.background = (
                                ContextResources.getDrawable(feedbackContainer.context, fb.background)
                                )
                        feedbackImage.setImageDrawable(
                            ContextResources.getDrawable(feedbackContainer.context, fb.icon)
                        )
                        feedbackText.text = getString(fb.text)
                        feedbackText.setTextColor(
                            ContextResources.getColor(feedbackContainer.context, fb.textColor)
                        )
                    }

                    // Null feedback hides the indicator but keeps its space. An animated feedback
                    // fades in, hiding progress when the fade starts and showing it again when it
                    // ends. Any other feedback is shown at once.
                    if (item.feedback == null) {
                        messageFeedbackIndicator.visibility = View.INVISIBLE
                    } else if (item.feedback?.animate == true) {
                        animationRunner.fadeIn(
                            messageFeedbackIndicator,
                            AnimationRequest(
                                onStart = ChatbotHideProgressAction(this, fragmentWeakRef, item),
                                onEnd = ChatbotShowProgressAction(this)
                            )
                        )
                    } else messageFeedbackIndicator.visibility = View.VISIBLE

                    messageBubble.setOnClickListener { fragmentWeakRef.viewModel.onFeedbackItemClicked(item) }

                    messageFeedbackIndicator.setOnClickListener(ChatbotSuggestionClick(item, fragmentWeakRef))
                }

                Unit
            }
            is ChatbotAvatarItem -> {
                // The summary avatar is circle-cropped with its own placeholder and a load
                // listener, unlike the message rows' loadAvatarImage.
                item.avatar?.also { avatarUrl ->
                    (binding as ItemChatbotSituationSummaryBinding).avatar.shimmerLayout.loadFromUrlCircular(
                        requestManager,
                        binding.avatar.image,
                        avatarUrl,
                        R.drawable.img_avatar_placeholder,
                        RequestOptions().circleCrop(),
                        ImageLoadListener(requireContext())
                    )
                }

                Unit
            }
            is ChatbotBotTtsItem -> {
                binding as ItemChatbotExerciseMessageBinding

                item.avatar?.also { avatarUrl ->
                    loadAvatarImage(avatarUrl, binding.avatar)
                }

                with(binding) {
                    // These are data-binding variables read by the layout, so each bind sets all
                    // of them to replace the previous item's values.
                    this.chatbotTtsItem = item
                    this.onTtsIconClicked = fragmentWeakRef.viewModel::onAudioIconClickedForMessage
                    this.onLongClickListener = FragmentCallback(fragmentWeakRef, 4)
                    this.onTouchListener = fragmentWeakRef.viewModel::onMessageListTouched
                    // A mini exercise's options, each sent as the learner's reply when picked.
                    options.removeAllViews()
                    // An empty list leaves the container empty. A pick sends the option's label,
                    // not its position, so options with the same label cannot be told apart.
                    item.options.forEach { option ->
                        options.addView(Button(options.context).apply {
                            text = option.label
                            setOnClickListener { fragmentWeakRef.viewModel.onOptionSelected(option.label) }
                        })
                    }
                }
            }
        }
    }
}
