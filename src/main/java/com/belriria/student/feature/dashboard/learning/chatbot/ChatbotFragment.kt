/*
 * Runs the chatbot conversation screen: a bottom-anchored message list, a horizontal help list
 * whose drags move a help container motion layout, an input area with a record button and special
 * characters, and, for AI chatbots, an expressions accordion that picks its motion scene once
 * measured. onCreate registers fragment result listeners once per fragment, onCreateView inflates
 * the binding and restores the help container's progress, and onViewCreated starts the view model
 * collectors and connects the adapters to view model flows. The binding exists only from
 * onCreateView until onDestroyView, which detaches adapters and listeners before dropping it.
 * helpFallbackOpeningIsRunning is shared between the help layout listener, its delayed reset and
 * onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import base.BaseViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import adapters.ItemAdapterFactory
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.learning.expression.Expression
import app.lesson.mapping.ChatbotLesson
import app.animation.ActivityTracker
import keyboard.KeyboardManager
import choice.dialog.binding.ImageWithShimmerBinding
import choice.dialog.binding.FragmentChatBotBinding
import app.tooltip.TooltipConfig
import app.chatbot.FragmentLifecycleObserver
import app.chatbot.ChatbotViewHolderFactory
import app.chatbot.ChatItem
import app.chatbot.ConversationPhase
import chatbotui.ChatbotAdapterObserver
import chatbotui.ChatbotAudioCollector
import app.chatbot.ViewClickListener
import chatbotui.ChatbotInputCollector
import chatbotui.ChatbotItemAnimator
import chatbotui.ChatbotMessagesCollector
import chatbotui.ChatbotSetupBlock
import chatbotui.HelpContainerTransitionListener
import app.chatbot.AccordionItemViewTypeFunction
import app.chatbot.ChatbotViewFactory
import chat.MessageItem
import app.chatbot.ChatbotTouchListener
import app.chatbot.ChatbotFragmentAction
import chatbotui.PlaceholderItem
import app.choicedialog.ChoiceResultCallback
import app.choicedialog.setChoiceResultListener
import clickhandling.FragmentClickListener
import coroutinesupport.ViewLifecycleLaunchBlock
import coroutines.launchOnViewLifecycle
import datetime.DateTimeProvider
import decoration.SpacingItemDecoration
import imageloading.loadImageWithShimmer
import itemsupport.ChatItemMapper
import itemsupport.HelpViewHolderFactory
import languagecorrection.LanguageCorrectionResultListener
import app.lesson.LessonViewModel
import lifecyclesupport.doOnDestroy
import listsupport.BindingListAdapter
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration
import permission.PermissionRequester
import pronunciation.TouchEventListener
import restart.RestartConversationResultListener
import scroll.StickyChatbotAvatarScrollListener
import specialcharacters.setUpSpecialCharacters
import app.tooltip.fragmentTooltip
import app.tooltip.TooltipController
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class ChatbotFragment : BaseFragment() {

    /**
     * Both diff callbacks keep no state, so one instance of each serves every fragment instance.
     */
    companion object {
        private const val HELP_CONTAINER_MOTION_PROGRESS = "HELP_CONTAINER_MOTION_PROGRESS"
        private val messagesDiffCallback = object : DiffUtil.ItemCallback<ChatItem>() {
            // Placeholders always match each other and equal items match. Unequal items still
            // count as unchanged when both are MessageItem with the same id, hintId and rating, so
            // differences in other fields do not rebind the row.
            override fun areContentsTheSame(
                oldItem: ChatItem,
                newItem: ChatItem
            ) = if (oldItem is PlaceholderItem && newItem is PlaceholderItem) {
                true
            } else if (oldItem != newItem) {
                oldItem is MessageItem && newItem is MessageItem
                        && oldItem.id == newItem.id && oldItem.hintId == newItem.hintId && oldItem.rating == newItem.rating
            } else true

            // Identity uses only id, so two items of different subclasses with the same id are
            // treated as one item being updated.
            override fun areItemsTheSame(
                oldItem: ChatItem,
                newItem: ChatItem
            ) = oldItem.id == newItem.id

        }

        private val helpItemDiffCallback = object : DiffUtil.ItemCallback<HelpItem>() {
            override fun areContentsTheSame(
                oldItem: HelpItem,
                newItem: HelpItem
            ) = if (oldItem is HelpItem.Entry && newItem is HelpItem.Entry) {
                oldItem.id == newItem.id
            } else {
                oldItem is HelpItem.Header && newItem is HelpItem.Header && oldItem.id == newItem.id
            }

            // Only entries can be the same item. Headers never are, so a header that stays in the
            // list is handled as removed and inserted again, not as changed.
            override fun areItemsTheSame(
                oldItem: HelpItem,
                newItem: HelpItem
            ) = if (oldItem is HelpItem.Entry && newItem is HelpItem.Entry) {
                oldItem.id == newItem.id
            } else false
        }
    }

    @Inject
    override lateinit var viewModel: ChatbotViewModel

    @Inject
    lateinit var sharedViewModel: LessonViewModel

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var audioPlayer: PermissionRequester

    @Inject
    lateinit var animationRunner: ActivityTracker

    @Inject
    lateinit var avatarLoader: KeyboardManager

    @Inject
    lateinit var dateTimeProvider: DateTimeProvider

    @Inject
    lateinit var stickyChatbotAvatarScrollListener: StickyChatbotAvatarScrollListener

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run without a view reads
     * this field instead of binding.
     */
    private var currentBinding: FragmentChatBotBinding? = null

    /**
     * Stops the fallback help from reopening on each layout pass. It is cleared 300 ms after
     * opening or when the view is destroyed.
     */
    private var helpFallbackOpeningIsRunning = false

    val binding: FragmentChatBotBinding
        get() = currentBinding!!

    val aiChatbotExpressionsPanelTooltip: TooltipController by fragmentTooltip { TooltipConfig.AiChatbotExpressionsPanel }

    val aiChatbotTranslationsTooltip: TooltipController by fragmentTooltip { TooltipConfig.AiChatbotTranslations }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These listeners are registered in onCreate, so they are added once per fragment instance
        // rather than again each time the view is recreated.
        setFragmentResultListener("MicrophonePermissionDialogFragmentRequestKey", ChatbotFragmentAction(this, 0))

        setFragmentResultListener("restart_conversation", RestartConversationResultListener(this, 2))

        setChoiceResultListener(ChoiceResultCallback(this, 4))

        // Language correction results go straight to the view model method.
        setFragmentResultListener(
                "LANGUAGE_CORRECTION_REQUEST_KEY",
                LanguageCorrectionResultListener(viewModel::onLanguageCorrectionResult, 2)
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        currentBinding = FragmentChatBotBinding.inflate(inflater, container, false).apply {
            viewModel = this@ChatbotFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            contentInput.viewModel = viewModel
            // State is restored only when a saved Bundle exists. A fresh screen keeps the layout's
            // default progress.
            savedInstanceState?.let {
                val progress = it.getFloat(HELP_CONTAINER_MOTION_PROGRESS)
                helpContainer.progress = progress
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapters are detached first. The messages adapter's view holder factory holds this
        // fragment and the message RecyclerView.
        binding.messageRecyclerView.adapter = null
        binding.contentInput.specialCharacters.adapter = null
        binding.accordionRecyclerView.adapter = null
        // The injected scroll listener outlives the view and was given views from this binding in
        // onViewCreated, so it is reset before the binding is dropped.
        stickyChatbotAvatarScrollListener.reset()
        // Clears a flag whose delayed reset may not have run before the view went away.
        helpFallbackOpeningIsRunning = false
        currentBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Each pause hides the shared loader.
        sharedViewModel.hideLoader()
    }

    override fun onResume() {
        super.onResume()
        // Each resume skips the exercise in the shared model unless the conversation is in the
        // TUTORIAL phase.
        if (viewModel.state.value != ConversationPhase.TUTORIAL) {
            sharedViewModel.skipExercise()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the nullable field because state can be saved after the view is gone. Nothing is
        // stored then, and getFloat later returns its default.
        currentBinding?.let { outState.putFloat(HELP_CONTAINER_MOTION_PROGRESS, it.helpContainer.progress) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, including when the view is recreated.
        sharedViewModel.showNextExercise()

        val setupBlock = ChatbotSetupBlock(this, null)
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleLaunchBlock(this, setupBlock, null))
        launchOnViewLifecycle(ChatbotStateCollector(this, null))
        launchOnViewLifecycle(ChatbotMessagesCollector(this, null))
        launchOnViewLifecycle(ChatbotHelpCollector(this, null))
        launchOnViewLifecycle(ChatbotInputCollector(this, null))

        val backStackObserver = FragmentLifecycleObserver(this, 0)
        // The back stack entry's lifecycle outlives this view, so the observer is removed when the
        // view lifecycle is destroyed to avoid adding a new one on each view recreation.
        val backStackEntry = findNavController().getBackStackEntry(R.id.chatbotFragment)
        backStackEntry.lifecycle.addObserver(backStackObserver)
        viewLifecycleOwner.doOnDestroy {
            backStackEntry.lifecycle.removeObserver(backStackObserver)
        }

        launchOnViewLifecycle(ChatbotAudioCollector(this, null))

        // Raw touch events on the record button go to the view model, so it can see both press and
        // release.
        binding.contentInput.recordButton.setOnTouchListener(TouchEventListener(viewModel::onRecordButtonTouch))
        // The cast reaches baseActions through the BaseViewModel type.
        observeBaseEvents((viewModel as BaseViewModel).baseActions)

        binding.messageRecyclerView.setOnTouchListener(ChatbotTouchListener(this))
        // Every change to the message list animates for 400 ms.
        binding.messageRecyclerView.itemAnimator = ChatbotItemAnimator(this).apply {
            addDuration = 400
            changeDuration = 400
            moveDuration = 400
            removeDuration = 400
        }

        val messageRecyclerView = binding.messageRecyclerView
        val messagesAdapter = BindingListAdapter(
                messagesDiffCallback,
                ChatbotViewHolderFactory(this, messageRecyclerView, 0),
                ChatItemMapper(2)
        )
        // The observer is registered before setupAdapter connects viewModel.messages, so it also
        // sees the first list.
        messagesAdapter.registerAdapterDataObserver(ChatbotAdapterObserver(messageRecyclerView, this))
        RecyclerViewUtils.setupAdapter(
                messageRecyclerView,
                viewLifecycleOwner.lifecycleScope,
                viewModel.messages,
                messagesAdapter,
                LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        )
        messageRecyclerView.applyItemDecoration(SpacingItemDecoration(4, RecyclerView.VERTICAL))

        val helpRecyclerView = binding.helpRecyclerView
        // The help entries scroll horizontally with 4 units of spacing. Item animations are turned
        // off below.
        RecyclerViewUtils.setupAdapter(
                helpRecyclerView,
                viewLifecycleOwner.lifecycleScope,
                viewModel.helpEntries,
                BindingListAdapter(helpItemDiffCallback, HelpViewHolderFactory(this, 1), AccordionItemViewTypeFunction(0)),
                layoutManager = LinearLayoutManager(
                        helpRecyclerView.context,
                        RecyclerView.HORIZONTAL,
                        false
                )
        )
        helpRecyclerView.applyItemDecoration(SpacingItemDecoration(4, RecyclerView.HORIZONTAL))
        helpRecyclerView.itemAnimator = null

        // Mostly vertical drags on the help list are forwarded to the help container,
        // the direction is decided once per gesture.
        var touchStartX = 0f
        var touchStartY = 0f
        var helpContainerTouchHandling: Boolean? = null
        // Returns false for every event, so the help list still gets the gesture and scrolls
        // horizontally while vertical moves also reach the help container.
        binding.helpRecyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y
                    // DOWN is always forwarded, so the container gets the gesture start before it
                    // knows which direction will be taken.
                    binding.helpContainer.onTouchEvent(event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    helpContainerTouchHandling = null
                    binding.helpContainer.onTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - touchStartX
                    val deltaY = event.y - touchStartY
                    // A move with no offset from the start point leaves the direction undecided.
                    if (deltaY != 0f || deltaX != 0f) {
                        // Vertical wins when 1.25 times deltaY exceeds deltaX in magnitude. With
                        // deltaY 10 and deltaX 12, 12.5 > 12 counts as vertical. With deltaX 13
                        // the move is horizontal.
                        if (abs(deltaY * 1.25) > abs(deltaX)) {
                            // Only the first non-zero move sets the direction. If it was
                            // horizontal, later vertical moves are not forwarded until ACTION_UP
                            // or ACTION_CANCEL resets it.
                            if (helpContainerTouchHandling == null) {
                                helpContainerTouchHandling = true
                            }
                            if (helpContainerTouchHandling == true) {
                                binding.helpContainer.onTouchEvent(event)
                            }
                        } else if (helpContainerTouchHandling == null) {
                            helpContainerTouchHandling = false
                        }
                    }
                }
            }
            false
        }
        // The touch area gives every event to the help container and returns its result as the
        // handled flag.
        binding.helpTouchArea.setOnTouchListener { _, event ->
            binding.helpContainer.onTouchEvent(event)
        }

        // Special character chips are collected in the view lifecycle scope and write into the
        // text input.
        binding.contentInput.specialCharacters.setUpSpecialCharacters(
                viewLifecycleOwner.lifecycleScope,
                viewModel.specialCharactersWithExpandAction,
                binding.contentInput.textInput
        )

        binding.actionButton.setOnClickListener(ViewClickListener(binding, 0))

        binding.helpSwitcher.setFactory(ChatbotViewFactory(this))

        binding.helpContainer.setTransitionListener(HelpContainerTransitionListener(this))

        stickyChatbotAvatarScrollListener.setStickyViews(listOf(
                binding.avatarImage,
                binding.avatarSection.root
        ))
        binding.messageRecyclerView.addOnScrollListener(stickyChatbotAvatarScrollListener)

        // Runs on every layout pass of the help list. It opens the fallback help only when the
        // list is fully visible (alpha 1) yet empty, and no opening is already running.
        binding.helpRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            val helpBinding = currentBinding
            if (helpBinding != null && !helpFallbackOpeningIsRunning && helpBinding.helpRecyclerView.alpha == 1f
                    && binding.helpRecyclerView.adapter?.itemCount == 0) {
                helpFallbackOpeningIsRunning = true

                // The required help view height is set before the fallback help opens.
                viewModel.setRequiredHelpViewsHeight()
                viewModel.openFallbackHelp()

                // The 300 ms delay keeps layout passes caused by the opening itself from starting
                // it again. Being tied to the view lifecycle, the reset is dropped if the view
                // dies first.
                launchOnViewLifecycle {
                    delay(300)
                    helpFallbackOpeningIsRunning = false
                }
            }
        }

        val accordionRecyclerView = binding.accordionRecyclerView
        // If actions are not ChatbotLesson, neither branch runs and no layout description is
        // loaded here.
        val actions = sharedViewModel.actions.value as? ChatbotLesson
        // The chatbot type picks the content motion scene. StandardChatbot loads a fixed scene,
        // while AiChatbot chooses one only after measuring the expressions.
        when (actions?.chatbot) {
            is StandardChatbot -> {
                binding.contentMotionLayout.loadLayoutDescription(R.transition.chatbot_content_scene_standard)
            }
            is AiChatbot -> {
                val expressions: Collection<Expression>? = actions?.expressions

                // With no expressions, the accordion gets no adapter and no AI scene is loaded.
                if (expressions.isNullOrEmpty() == false) {
                    RecyclerViewUtils.setupAdapter(
                            accordionRecyclerView,
                            viewLifecycleOwner.lifecycleScope,
                            flowOf(expressions.orEmpty().toList()),
                            AdapterConfig(ItemAdapterFactory(), { parent, _ ->
                                BindingViewHolder(parent, R.layout.item_chatbot_expression, { row, item ->
                                    row.root.findViewById<TextView>(R.id.expressionText).text = (item as Expression).text
                                    row.root.findViewById<TextView>(R.id.expressionTranslation).text = item.translation
                                })
                            })
                    )
                    // Local to this view creation, so the scene is chosen once per view and chosen
                    // again after the view is recreated.
                    var hasAdjustedContainerHeight = false

                    accordionRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
                        val layoutManager = accordionRecyclerView.layoutManager

                        layoutManager?.let {
                            // Layouts are ignored until the accordion has items, and all layouts
                            // after the first adjustment are ignored too.
                            val itemCount = it.itemCount.takeIf { it > 0 && hasAdjustedContainerHeight.not() } ?: return@addOnGlobalLayoutListener

                            var recyclerViewChildrenHeight = 0
                            // Rows laid out at their position add their measured height. For rows
                            // not yet laid out, the first child's height is added as an estimate,
                            // so with 5 rows and first child 120 high the sum is 600.
                            for (i in 0 until itemCount) {
                                when {
                                    it.findViewByPosition(i) != null -> {
                                        recyclerViewChildrenHeight += it.findViewByPosition(i)?.measuredHeight ?: 0
                                    }
                                    it.getChildAt(0) != null -> {
                                        val child = it.getChildAt(0)
                                        when {
                                            child != null -> {
                                                recyclerViewChildrenHeight += child.measuredHeight
                                            }
                                        }
                                    }
                                }
                            }

                            // The space the accordion may use is the content layout minus the help
                            // header, for example 800 - 100 = 700, so the 600 above fits.
                            val maxHeight = binding.contentMotionLayout.height - binding.helpHeader.height

                            // The motion scene depends on whether the accordion items fit into the available height
                            val motionScene = if (recyclerViewChildrenHeight > maxHeight)
                                R.transition.chatbot_content_scene_ai_scrolls
                            else
                                R.transition.chatbot_content_scene_ai_fits

                            // The flag is set only after a scene has been loaded, so a layout pass
                            // that returns early tries again.
                            binding.contentMotionLayout.loadLayoutDescription(motionScene)
                            hasAdjustedContainerHeight = true
                        }
                    }
                }
            }
            null -> {}
        }

        // Clicks on the toolbar's clickable item go to a fragment click listener.
        binding.toolbar.clickableItem.setOnClickListener(FragmentClickListener(this, 1))

    }

    /**
     * Loads the avatar into the shimmer binding with a circle crop. img_avatar_placeholder is used
     * when the url is null or while loading.
     */
    fun loadAvatarImage(url: String?, avatarBinding: ImageWithShimmerBinding) {
        val requestOptions = RequestOptions().circleCrop()
        loadImageWithShimmer(
                avatarBinding.shimmerLayout,
                requestManager,
                avatarBinding.image,
                url,
                R.drawable.img_avatar_placeholder,
                requestOptions
        )
    }

}
