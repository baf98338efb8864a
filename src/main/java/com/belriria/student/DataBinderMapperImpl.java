/*
 * Builds the generated binding object for an inflated view by running two lookups. A static table
 * maps each R.layout id to a local number from 1 to 197. getDataBinder reads that number, requires
 * the view to carry a tag, and picks one of four groups of fifty with (number − 1) / 50. Groups 0
 * and 1 go to bindLayoutsOneToFifty and bindLayoutsFiftyOneToHundred, and groups 2 and 3 are
 * switched inline; every case builds its binding only when the tag equals "layout/<name>_0" and
 * throws otherwise. Two more tables run the other way, from tag string to R.layout id and from BR
 * variable id to name, and collectDependencies adds the library's base adapters mapper.
 */
package com.belriria.student;

import util.AppModule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import choice.dialog.binding.ActivityClassroomBinding;
import choice.dialog.binding.ActivityDashboardBinding;
import choice.dialog.binding.ActivityDebugBinding;
import choice.dialog.binding.ActivityExpressionListBinding;
import choice.dialog.binding.ActivityVeltaRexBinding;
import choice.dialog.binding.ActivityInstitutionalUserBinding;
import choice.dialog.binding.ActivityLessonBinding;
import choice.dialog.binding.ActivityOnboardingBinding;
import choice.dialog.binding.ActivitySearchLessonsBinding;
import choice.dialog.binding.ActivitySettingsBinding;
import choice.dialog.binding.ActivityShopBinding;
import choice.dialog.binding.ActivityWebViewBinding;
import choice.dialog.binding.AnswerItemBinding;
import choice.dialog.binding.AnswerItemViewBinding;
import choice.dialog.binding.AnswersViewBinding;
import choice.dialog.binding.AppRatingBinding;
import choice.dialog.binding.AudioPlayerViewBinding;
import choice.dialog.binding.AuthenticationButtonBinding;
import choice.dialog.binding.CompactAuthenticationButtonBinding;
import choice.dialog.binding.DiscountCouponBinding;
import choice.dialog.binding.DragAndDropItemBinding;
import choice.dialog.binding.DragHandleBinding;
import choice.dialog.binding.DropdownNotificationHudBinding;
import choice.dialog.binding.ExpressionFavouriteViewBinding;
import choice.dialog.binding.FlashCardBinding2;
import choice.dialog.binding.FooterSalesCardBinding;
import choice.dialog.binding.FooterStudyPlanBinding;
import choice.dialog.binding.FragmentAssignmentsBinding;
import choice.dialog.binding.FragmentBlanksBinding;
import choice.dialog.binding.FragmentChatBotBinding;
import choice.dialog.binding.ChoiceDialogBinding;
import choice.dialog.binding.FragmentClassroomClassListBinding;
import choice.dialog.binding.FragmentClassroomJoinBinding;
import choice.dialog.binding.FragmentClassroomLeaveBinding;
import choice.dialog.binding.FragmentClassroomMenuBinding;
import choice.dialog.binding.FragmentConsentModeSettingsBinding;
import choice.dialog.binding.FragmentConversationGuideBinding;
import choice.dialog.binding.FragmentConversationSpeedBinding;
import choice.dialog.binding.FragmentDebugBinding;
import choice.dialog.binding.FragmentDebugLessonsBinding;
import choice.dialog.binding.FragmentDiscountSuccessBinding;
import choice.dialog.binding.FragmentDktOffboardingBinding;
import choice.dialog.binding.FragmentDragAndDropBinding;
import choice.dialog.binding.FragmentExpressionBinding;
import choice.dialog.binding.FragmentExpressionListBinding2;
import choice.dialog.binding.FragmentFamilyProductInfoBinding;
import choice.dialog.binding.FragmentFillTheGapBinding;
import choice.dialog.binding.FragmentFlashCardBinding;
import choice.dialog.binding.FragmentFlashCardBottomSheetBinding;
import choice.dialog.binding.FragmentFlashCardsPagerBinding;
import choice.dialog.binding.FragmentImageDescriptorBinding;
import choice.dialog.binding.FragmentInAppMessageBinding;
import choice.dialog.binding.FragmentInfoBinding;
import choice.dialog.binding.FragmentInstitutionalLoginBinding;
import choice.dialog.binding.FragmentLanguageChooserBinding;
import choice.dialog.binding.FragmentLanguageCorrectionBinding;
import choice.dialog.binding.FragmentLearnBinding;
import choice.dialog.binding.FragmentLeaveReviewBinding;
import choice.dialog.binding.FragmentLessonContentBinding;
import choice.dialog.binding.FragmentLessonIntroBinding;
import choice.dialog.binding.FragmentLessonItemContainerBinding;
import choice.dialog.binding.FragmentLessonLoadingBinding;
import choice.dialog.binding.FragmentDrariRiaBinding;
import choice.dialog.binding.FragmentLessonResultSummaryBinding;
import choice.dialog.binding.FragmentLessonTranscriptBinding;
import choice.dialog.binding.FragmentRendaToBinding;
import choice.dialog.binding.FragmentSoldeLioBinding;
import choice.dialog.binding.FragmentMemoryExerciseBinding;
import choice.dialog.binding.FragmentMicrophonePermissionBinding;
import choice.dialog.binding.FragmentBriviRiaBinding;
import choice.dialog.binding.FragmentOnboardingItemBinding;
import choice.dialog.binding.FragmentOnboardingItemsContainerBinding;
import choice.dialog.binding.FragmentOnboardingSalesBinding;
import choice.dialog.binding.FragmentPictureFinderBinding;
import choice.dialog.binding.FragmentPracticeBinding;
import choice.dialog.binding.FragmentPracticeExpressionsBinding;
import choice.dialog.binding.FragmentPracticeLessonsBinding;
import choice.dialog.binding.FragmentPriceCommunicationBinding;
import choice.dialog.binding.FragmentProDetailsBinding;
import choice.dialog.binding.FragmentProWelcomeBinding;
import choice.dialog.binding.FragmentProfileBinding;
import choice.dialog.binding.FragmentPronunciationBinding;
import choice.dialog.binding.FragmentSalesBinding;
import choice.dialog.binding.FragmentSearchLessonsBinding;
import choice.dialog.binding.FragmentSettingsBinding;
import choice.dialog.binding.FragmentShopBinding;
import choice.dialog.binding.FragmentSingleChoiceBinding;
import choice.dialog.binding.FragmentStoreErrorBinding;
import choice.dialog.binding.FragmentStoryIntroBinding;
import choice.dialog.binding.FragmentStudyPlanBinding;
import choice.dialog.binding.FragmentTermsAndConditionsBinding;
import choice.dialog.binding.FragmentThirdPartyLoginBinding;
import choice.dialog.binding.FragmentTrialExplainerBinding;
import choice.dialog.binding.FragmentUiModeSwitcherBinding;
import choice.dialog.binding.FragmentUpdateVersionBinding;
import choice.dialog.binding.FragmentUserProgressSummaryBinding;
import choice.dialog.binding.FragmentWelcomeBinding;
import choice.dialog.binding.FragmentWordPuzzleBinding;
import choice.dialog.binding.FragmentYoutubeChooserBinding;
import choice.dialog.binding.FullScreenLoadingBinding;
import choice.dialog.binding.GradientBadgeBinding;
import choice.dialog.binding.HeaderSalesCardBinding;
import choice.dialog.binding.HeaderStudyPlanBinding;
import choice.dialog.binding.HudShimmerBinding;
import choice.dialog.binding.ImageWithShimmerBinding;
import choice.dialog.binding.ItemAnswerCardBinding;
import choice.dialog.binding.ItemAppFeedbackBinding;
import choice.dialog.binding.ItemAssignmentEmptyBinding;
import choice.dialog.binding.ItemAssignmentGroupHeaderBinding;
import choice.dialog.binding.ItemAssignmentGroupHeaderShimmerBinding;
import choice.dialog.binding.ItemAssignmentTagBinding;
import choice.dialog.binding.ItemAuthenticationButtonBinding;
import choice.dialog.binding.ItemChatbotExerciseMessageBinding;
import choice.dialog.binding.ItemChatbotExpressionBinding;
import choice.dialog.binding.ItemChatbotGoalBinding;
import choice.dialog.binding.ItemChatbotHelpPlaceholderBinding;
import choice.dialog.binding.ItemChatbotHelpTextBinding;
import choice.dialog.binding.ItemChatbotMessageBinding;
import choice.dialog.binding.ItemChatbotMessageImageBinding;
import choice.dialog.binding.ItemChatbotReachedGoalBinding;
import choice.dialog.binding.ItemChatbotSituationSummaryBinding;
import choice.dialog.binding.ItemChatbotTypingBinding;
import choice.dialog.binding.ItemChatbotUserMessageBinding;
import choice.dialog.binding.ItemClassroomClassBinding;
import choice.dialog.binding.ItemClassroomClassShimmerBinding;
import choice.dialog.binding.ItemClassroomJoinButtonBinding;
import choice.dialog.binding.ItemClassroomMenuBinding;
import choice.dialog.binding.ItemConversationGroupBinding;
import choice.dialog.binding.ItemConversationGroupShimmerBinding;
import choice.dialog.binding.ItemConversationGuideBinding;
import choice.dialog.binding.ItemConversationSpeedBinding;
import choice.dialog.binding.ItemDebugLessonBinding;
import choice.dialog.binding.ItemDividerBinding;
import choice.dialog.binding.ItemExerciseMessageOptionBinding;
import choice.dialog.binding.ItemExerciseMessageTitleBinding;
import choice.dialog.binding.ItemExpressionBinding;
import choice.dialog.binding.ItemExpressionCategoryBinding;
import choice.dialog.binding.ItemExpressionCategoryShimmerBinding;
import choice.dialog.binding.ItemExpressionDividerBinding;
import choice.dialog.binding.ItemExpressionEmptyBinding;
import choice.dialog.binding.ItemExpressionLoadingBinding;
import choice.dialog.binding.ItemExpressionShimmerBinding;
import choice.dialog.binding.ItemFunUpdateBinding;
import choice.dialog.binding.ItemImpressumBinding;
import choice.dialog.binding.ItemLearningProgressBinding;
import choice.dialog.binding.ItemLessonBinding;
import choice.dialog.binding.ItemLessonContentHeaderBinding;
import choice.dialog.binding.ItemLessonContentTableBinding;
import choice.dialog.binding.ItemLessonContentTextBinding;
import choice.dialog.binding.ItemLessonEmptyBinding;
import choice.dialog.binding.ItemLessonGroupBinding;
import choice.dialog.binding.ItemLessonGroupShimmerBinding;
import choice.dialog.binding.ItemLessonLoadingBinding;
import choice.dialog.binding.ItemLessonShimmerBinding;
import choice.dialog.binding.ItemLevelContentHeaderBinding;
import choice.dialog.binding.ItemLevelContentHeaderShimmerBinding;
import choice.dialog.binding.ItemLevelDropdownBinding;
import choice.dialog.binding.ItemMemoryCardBinding;
import choice.dialog.binding.ItemMemoryImageSolutionBinding;
import choice.dialog.binding.ItemMemoryTranslateSolutionBinding;
import choice.dialog.binding.ItemNextLevelBinding;
import choice.dialog.binding.ItemBriviRiaAnswerCardBinding;
import choice.dialog.binding.ItemOnboardingCtaBinding;
import choice.dialog.binding.ItemOnboardingHeaderBinding;
import choice.dialog.binding.ItemProFeatureBinding;
import choice.dialog.binding.ItemQuestionCardBinding;
import choice.dialog.binding.ItemSalesCardBinding;
import choice.dialog.binding.ItemSalesProFeatureBinding;
import choice.dialog.binding.ItemSelectableBinding;
import choice.dialog.binding.ItemSelectableShimmerBinding;
import choice.dialog.binding.ItemSettingsAuthenticationBinding;
import choice.dialog.binding.ItemSettingsHeaderBinding;
import choice.dialog.binding.ItemSettingsListBinding;
import choice.dialog.binding.ItemShopFaqBinding;
import choice.dialog.binding.ItemShopHeaderLayoutBinding;
import choice.dialog.binding.ItemShopProductBinding;
import choice.dialog.binding.ItemShopSupportBinding;
import choice.dialog.binding.ItemSkillBinding;
import choice.dialog.binding.ItemStudyPlanBinding;
import choice.dialog.binding.ItemSupportBinding;
import choice.dialog.binding.ItemTrialExplainerBinding;
import choice.dialog.binding.LearnTabsShimmerBinding;
import choice.dialog.binding.LoadingButtonBinding;
import choice.dialog.binding.SoldeLioItemBinding;
import choice.dialog.binding.PracticeExpressionCounterBinding;
import choice.dialog.binding.PracticeVocabularyStrengthHeaderBinding;
import choice.dialog.binding.ProCardBinding;
import choice.dialog.binding.SalesTextShimmerBinding;
import choice.dialog.binding.SearchButtonBinding;
import choice.dialog.binding.TableCellBinding;
import choice.dialog.binding.TimerViewBinding;
import choice.dialog.binding.TitledCheckboxBinding;
import choice.dialog.binding.TooltipContentViewBinding;
import choice.dialog.binding.UserInfoHeaderBinding;
import choice.dialog.binding.UserInputViewBinding;
import choice.dialog.binding.ValidationInputBinding;
import choice.dialog.binding.YoutubePlayerViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout handled here must appear in four places that agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch for its group of fifty, and a tag entry in
 * InnerLayoutIdLookup. A layout with no lookup entry makes getDataBinder return null, and a number
 * with no case in its group's switch produces no binding. The group is computed from the number,
 * not looked up, so a constant's value decides which switch its case must sit in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as an unknown layout. This value is also the lowest in group 0, since (1
   * − 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCLASSROOM = 1;

  /**
   * The numbers follow the alphabetical order of the layout names. Keeping that order when a
   * layout is added means renumbering everything after it, and any number that crosses a multiple
   * of 50 has to move its case into the next group's switch.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYDEBUG = 3;

  private static final int LAYOUT_ACTIVITYEXPRESSIONLIST = 4;

  /**
   * Value 5, and (5 − 1) / 50 = 0, so the case for activity_full_screen_blocker is in
   * bindLayoutsOneToFifty and not in the inline switches of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENBLOCKER = 5;

  private static final int LAYOUT_ACTIVITYINSTITUTIONALUSER = 6;

  private static final int LAYOUT_ACTIVITYLESSON = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYSEARCHLESSONS = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYSHOP = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  /**
   * answer_item (13) and answer_item_view (14) are separate layouts with separate tags.
   * "layout/answer_item_0" does not match the answer_item_view case, because equals compares the
   * whole string and not a prefix.
   */
  private static final int LAYOUT_ANSWERITEM = 13;

  private static final int LAYOUT_ANSWERITEMVIEW = 14;

  private static final int LAYOUT_ANSWERSVIEW = 15;

  private static final int LAYOUT_APPRATING = 16;

  private static final int LAYOUT_AUDIOPLAYERVIEW = 17;

  /**
   * authentication_button (18), compact_authentication_button (19) and item_authentication_button
   * (112) are three layouts with three numbers. Each case accepts only its own tag, so a view of
   * one of them passed in under another's layout id throws.
   */
  private static final int LAYOUT_AUTHENTICATIONBUTTON = 18;

  private static final int LAYOUT_COMPACTAUTHENTICATIONBUTTON = 19;

  private static final int LAYOUT_DISCOUNTCOUPON = 20;

  private static final int LAYOUT_DRAGANDDROPITEM = 21;

  private static final int LAYOUT_DRAGHANDLE = 22;

  private static final int LAYOUT_DROPDOWNNOTIFICATIONHUD = 23;

  private static final int LAYOUT_EXPRESSIONFAVOURITEVIEW = 24;

  /**
   * Value 25, the middle of group 0. (25 − 1) / 50 = 0, so integer division keeps every value from
   * 1 to 50 in the first group.
   */
  private static final int LAYOUT_FLASHCARD = 25;

  private static final int LAYOUT_FOOTERSALESCARD = 26;

  private static final int LAYOUT_FOOTERSTUDYPLAN = 27;

  /**
   * Value 28 starts the fragment_ layouts. They run to 99, so they span groups 0 and 1 and are
   * split between the two helper methods.
   */
  private static final int LAYOUT_FRAGMENTASSIGNMENTS = 28;

  private static final int LAYOUT_FRAGMENTBLANKS = 29;

  private static final int LAYOUT_FRAGMENTCHATBOT = 30;

  private static final int LAYOUT_FRAGMENTCHOICE = 31;

  private static final int LAYOUT_FRAGMENTCLASSROOMCLASSLIST = 32;

  private static final int LAYOUT_FRAGMENTCLASSROOMJOIN = 33;

  private static final int LAYOUT_FRAGMENTCLASSROOMLEAVE = 34;

  private static final int LAYOUT_FRAGMENTCLASSROOMMENU = 35;

  private static final int LAYOUT_FRAGMENTCONSENTMODESETTINGS = 36;

  private static final int LAYOUT_FRAGMENTCONVERSATIONGUIDE = 37;

  private static final int LAYOUT_FRAGMENTCONVERSATIONSPEED = 38;

  /**
   * fragment_debug (39) and fragment_debug_lessons (40) share a name stem. Their tags
   * "layout/fragment_debug_0" and "layout/fragment_debug_lessons_0" differ as whole strings, so
   * neither case accepts the other's view.
   */
  private static final int LAYOUT_FRAGMENTDEBUG = 39;

  private static final int LAYOUT_FRAGMENTDEBUGLESSONS = 40;

  private static final int LAYOUT_FRAGMENTDISCOUNTSUCCESS = 41;

  private static final int LAYOUT_FRAGMENTDKTOFFBOARDING = 42;

  private static final int LAYOUT_FRAGMENTDRAGANDDROP = 43;

  private static final int LAYOUT_FRAGMENTEXPRESSION = 44;

  private static final int LAYOUT_FRAGMENTEXPRESSIONLIST = 45;

  private static final int LAYOUT_FRAGMENTFAMILYPRODUCTINFO = 46;

  private static final int LAYOUT_FRAGMENTFILLTHEGAP = 47;

  private static final int LAYOUT_FRAGMENTFLASHCARD = 48;

  private static final int LAYOUT_FRAGMENTFLASHCARDBOTTOMSHEET = 49;

  /**
   * Value 50 is the highest in group 0: (50 − 1) / 50 = 0. It is the last number
   * bindLayoutsOneToFifty handles. If it were renumbered to 51, getDataBinder would route it to
   * bindLayoutsFiftyOneToHundred, where it has no case.
   */
  private static final int LAYOUT_FRAGMENTFLASHCARDSPAGER = 50;

  /**
   * Value 51 is the lowest in group 1: (51 − 1) / 50 = 1. It is the first case that
   * bindLayoutsFiftyOneToHundred handles.
   */
  private static final int LAYOUT_FRAGMENTIMAGEDESCRIPTOR = 51;

  private static final int LAYOUT_FRAGMENTINAPPMESSAGE = 52;

  private static final int LAYOUT_FRAGMENTINFO = 53;

  private static final int LAYOUT_FRAGMENTINSTITUTIONALLOGIN = 54;

  private static final int LAYOUT_FRAGMENTLANGUAGECHOOSER = 55;

  private static final int LAYOUT_FRAGMENTLANGUAGECORRECTION = 56;

  private static final int LAYOUT_FRAGMENTLEARN = 57;

  private static final int LAYOUT_FRAGMENTLEAVEREVIEW = 58;

  private static final int LAYOUT_FRAGMENTLESSONCONTENT = 59;

  private static final int LAYOUT_FRAGMENTLESSONINTRO = 60;

  private static final int LAYOUT_FRAGMENTLESSONITEMCONTAINER = 61;

  /**
   * Value 62, and (62 − 1) / 50 = 1. Integer division drops the remainder 11, so the number
   * belongs with the other values from 51 to 100.
   */
  private static final int LAYOUT_FRAGMENTLESSONLOADING = 62;

  private static final int LAYOUT_FRAGMENTLESSONMENU = 63;

  private static final int LAYOUT_FRAGMENTLESSONRESULTSUMMARY = 64;

  private static final int LAYOUT_FRAGMENTLESSONTRANSCRIPT = 65;

  private static final int LAYOUT_FRAGMENTLEVELCHOOSER = 66;

  private static final int LAYOUT_FRAGMENTMATCHTHEPAIRS = 67;

  private static final int LAYOUT_FRAGMENTMEMORYEXERCISE = 68;

  private static final int LAYOUT_FRAGMENTMICROPHONEPERMISSION = 69;

  private static final int LAYOUT_FRAGMENTODDONEOUT = 70;

  private static final int LAYOUT_FRAGMENTONBOARDINGITEM = 71;

  private static final int LAYOUT_FRAGMENTONBOARDINGITEMSCONTAINER = 72;

  private static final int LAYOUT_FRAGMENTONBOARDINGSALES = 73;

  private static final int LAYOUT_FRAGMENTPICTUREFINDER = 74;

  /**
   * Value 75, and (75 − 1) / 50 = 1 with remainder 24. Every number up to and including 100 stays
   * in group 1.
   */
  private static final int LAYOUT_FRAGMENTPRACTICE = 75;

  private static final int LAYOUT_FRAGMENTPRACTICEEXPRESSIONS = 76;

  private static final int LAYOUT_FRAGMENTPRACTICELESSONS = 77;

  private static final int LAYOUT_FRAGMENTPRICECOMMUNICATION = 78;

  private static final int LAYOUT_FRAGMENTPRODETAILS = 79;

  private static final int LAYOUT_FRAGMENTPROWELCOME = 80;

  private static final int LAYOUT_FRAGMENTPROFILE = 81;

  private static final int LAYOUT_FRAGMENTPRONUNCIATION = 82;

  private static final int LAYOUT_FRAGMENTSALES = 83;

  private static final int LAYOUT_FRAGMENTSEARCHLESSONS = 84;

  private static final int LAYOUT_FRAGMENTSETTINGS = 85;

  private static final int LAYOUT_FRAGMENTSHOP = 86;

  private static final int LAYOUT_FRAGMENTSINGLECHOICE = 87;

  private static final int LAYOUT_FRAGMENTSTOREERROR = 88;

  private static final int LAYOUT_FRAGMENTSTORYINTRO = 89;

  private static final int LAYOUT_FRAGMENTSTUDYPLAN = 90;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 91;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYLOGIN = 92;

  private static final int LAYOUT_FRAGMENTTRIALEXPLAINER = 93;

  private static final int LAYOUT_FRAGMENTUIMODESWITCHER = 94;

  private static final int LAYOUT_FRAGMENTUPDATEVERSION = 95;

  private static final int LAYOUT_FRAGMENTUSERPROGRESSSUMMARY = 96;

  private static final int LAYOUT_FRAGMENTWELCOME = 97;

  private static final int LAYOUT_FRAGMENTWORDPUZZLE = 98;

  /**
   * The last fragment_ number. (99 − 1) / 50 = 1, so fragment_youtube_chooser is still handled by
   * bindLayoutsFiftyOneToHundred.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBECHOOSER = 99;

  /**
   * Value 100 is the top of group 1: (100 − 1) / 50 = 1. It is the last case in
   * bindLayoutsFiftyOneToHundred, even though full_screen_loading is not a fragment_ layout.
   */
  private static final int LAYOUT_FULLSCREENLOADING = 100;

  /**
   * Value 101 is the first of group 2: (101 − 1) / 50 = 2. Its case sits in the inline switch
   * under case 2 of getDataBinder, not in a helper method.
   */
  private static final int LAYOUT_GRADIENTBADGE = 101;

  private static final int LAYOUT_HEADERSALESCARD = 102;

  private static final int LAYOUT_HEADERSTUDYPLAN = 103;

  private static final int LAYOUT_HUDSHIMMER = 104;

  private static final int LAYOUT_IMAGEWITHSHIMMER = 105;

  /**
   * Value 106 starts the item_ layouts. They run to 181 and cross from group 2 into group 3
   * between item_lesson_empty (150) and item_lesson_group (151).
   */
  private static final int LAYOUT_ITEMANSWERCARD = 106;

  private static final int LAYOUT_ITEMAPPFEEDBACK = 107;

  private static final int LAYOUT_ITEMASSIGNMENTEMPTY = 108;

  private static final int LAYOUT_ITEMASSIGNMENTGROUPHEADER = 109;

  private static final int LAYOUT_ITEMASSIGNMENTGROUPHEADERSHIMMER = 110;

  private static final int LAYOUT_ITEMASSIGNMENTTAG = 111;

  private static final int LAYOUT_ITEMAUTHENTICATIONBUTTON = 112;

  private static final int LAYOUT_ITEMCHATBOTEXERCISEMESSAGE = 113;

  private static final int LAYOUT_ITEMCHATBOTEXPRESSION = 114;

  private static final int LAYOUT_ITEMCHATBOTGOAL = 115;

  private static final int LAYOUT_ITEMCHATBOTHELPPLACEHOLDER = 116;

  private static final int LAYOUT_ITEMCHATBOTHELPTEXT = 117;

  private static final int LAYOUT_ITEMCHATBOTMESSAGE = 118;

  private static final int LAYOUT_ITEMCHATBOTMESSAGEIMAGE = 119;

  private static final int LAYOUT_ITEMCHATBOTREACHEDGOAL = 120;

  private static final int LAYOUT_ITEMCHATBOTSITUATIONSUMMARY = 121;

  private static final int LAYOUT_ITEMCHATBOTTYPING = 122;

  private static final int LAYOUT_ITEMCHATBOTUSERMESSAGE = 123;

  /**
   * item_classroom_class (124) and item_classroom_class_shimmer (125) each have their own number,
   * tag and binding class. The shimmer case never accepts the plain layout's tag, and the plain
   * case never accepts the shimmer tag.
   */
  private static final int LAYOUT_ITEMCLASSROOMCLASS = 124;

  private static final int LAYOUT_ITEMCLASSROOMCLASSSHIMMER = 125;

  private static final int LAYOUT_ITEMCLASSROOMJOINBUTTON = 126;

  private static final int LAYOUT_ITEMCLASSROOMMENU = 127;

  private static final int LAYOUT_ITEMCONVERSATIONGROUP = 128;

  private static final int LAYOUT_ITEMCONVERSATIONGROUPSHIMMER = 129;

  private static final int LAYOUT_ITEMCONVERSATIONGUIDE = 130;

  private static final int LAYOUT_ITEMCONVERSATIONSPEED = 131;

  private static final int LAYOUT_ITEMDEBUGLESSON = 132;

  private static final int LAYOUT_ITEMDIVIDER = 133;

  private static final int LAYOUT_ITEMEXERCISEMESSAGEOPTION = 134;

  private static final int LAYOUT_ITEMEXERCISEMESSAGETITLE = 135;

  private static final int LAYOUT_ITEMEXPRESSION = 136;

  private static final int LAYOUT_ITEMEXPRESSIONCATEGORY = 137;

  private static final int LAYOUT_ITEMEXPRESSIONCATEGORYSHIMMER = 138;

  private static final int LAYOUT_ITEMEXPRESSIONDIVIDER = 139;

  private static final int LAYOUT_ITEMEXPRESSIONEMPTY = 140;

  private static final int LAYOUT_ITEMEXPRESSIONLOADING = 141;

  private static final int LAYOUT_ITEMEXPRESSIONSHIMMER = 142;

  private static final int LAYOUT_ITEMFUNUPDATE = 143;

  private static final int LAYOUT_ITEMIMPRESSUM = 144;

  private static final int LAYOUT_ITEMLEARNINGPROGRESS = 145;

  private static final int LAYOUT_ITEMLESSON = 146;

  private static final int LAYOUT_ITEMLESSONCONTENTHEADER = 147;

  private static final int LAYOUT_ITEMLESSONCONTENTTABLE = 148;

  private static final int LAYOUT_ITEMLESSONCONTENTTEXT = 149;

  /**
   * Value 150 is the top of group 2: (150 − 1) / 50 = 2. It is the last case of the inline switch
   * under case 2.
   */
  private static final int LAYOUT_ITEMLESSONEMPTY = 150;

  /**
   * Value 151 is the first of group 3: (151 − 1) / 50 = 3. From here the cases sit in the inline
   * switch under case 3.
   */
  private static final int LAYOUT_ITEMLESSONGROUP = 151;

  private static final int LAYOUT_ITEMLESSONGROUPSHIMMER = 152;

  private static final int LAYOUT_ITEMLESSONLOADING = 153;

  private static final int LAYOUT_ITEMLESSONSHIMMER = 154;

  private static final int LAYOUT_ITEMLEVELCONTENTHEADER = 155;

  private static final int LAYOUT_ITEMLEVELCONTENTHEADERSHIMMER = 156;

  private static final int LAYOUT_ITEMLEVELDROPDOWN = 157;

  private static final int LAYOUT_ITEMMEMORYCARD = 158;

  private static final int LAYOUT_ITEMMEMORYIMAGESOLUTION = 159;

  private static final int LAYOUT_ITEMMEMORYTRANSLATESOLUTION = 160;

  private static final int LAYOUT_ITEMNEXTLEVEL = 161;

  private static final int LAYOUT_ITEMODDONEOUTANSWERCARD = 162;

  private static final int LAYOUT_ITEMONBOARDINGCTA = 163;

  private static final int LAYOUT_ITEMONBOARDINGHEADER = 164;

  private static final int LAYOUT_ITEMPROFEATURE = 165;

  private static final int LAYOUT_ITEMQUESTIONCARD = 166;

  private static final int LAYOUT_ITEMSALESCARD = 167;

  private static final int LAYOUT_ITEMSALESPROFEATURE = 168;

  private static final int LAYOUT_ITEMSELECTABLE = 169;

  private static final int LAYOUT_ITEMSELECTABLESHIMMER = 170;

  private static final int LAYOUT_ITEMSETTINGSAUTHENTICATION = 171;

  private static final int LAYOUT_ITEMSETTINGSHEADER = 172;

  private static final int LAYOUT_ITEMSETTINGSLIST = 173;

  private static final int LAYOUT_ITEMSHOPFAQ = 174;

  private static final int LAYOUT_ITEMSHOPHEADERLAYOUT = 175;

  private static final int LAYOUT_ITEMSHOPPRODUCT = 176;

  private static final int LAYOUT_ITEMSHOPSUPPORT = 177;

  private static final int LAYOUT_ITEMSKILL = 178;

  private static final int LAYOUT_ITEMSTUDYPLAN = 179;

  private static final int LAYOUT_ITEMSUPPORT = 180;

  private static final int LAYOUT_ITEMTRIALEXPLAINER = 181;

  /**
   * From 182 on, the remaining layouts are not activity_, fragment_ or item_ ones. All of them
   * fall in group 3, because (182 − 1) / 50 through (197 − 1) / 50 all give 3.
   */
  private static final int LAYOUT_LEARNTABSSHIMMER = 182;

  private static final int LAYOUT_LOADINGBUTTON = 183;

  private static final int LAYOUT_MATCHTHEPAIRSITEM = 184;

  private static final int LAYOUT_PRACTICEEXPRESSIONCOUNTER = 185;

  private static final int LAYOUT_PRACTICEVOCABULARYSTRENGTHHEADER = 186;

  private static final int LAYOUT_PROCARD = 187;

  private static final int LAYOUT_SALESTEXTSHIMMER = 188;

  private static final int LAYOUT_SEARCHBUTTON = 189;

  private static final int LAYOUT_TABLECELL = 190;

  private static final int LAYOUT_TIMERVIEW = 191;

  private static final int LAYOUT_TITLEDCHECKBOX = 192;

  private static final int LAYOUT_TOOLTIPCONTENTVIEW = 193;

  private static final int LAYOUT_USERINFOHEADER = 194;

  private static final int LAYOUT_USERINPUTVIEW = 195;

  private static final int LAYOUT_VALIDATIONINPUT = 196;

  /**
   * The highest number: (197 − 1) / 50 = 3. Group 3 reaches up to 200, so numbers 198 to 200 would
   * still go to case 3. A number of 201 or more would give group 4, which has no case in
   * getDataBinder and so ends in null.
   */
  private static final int LAYOUT_YOUTUBEPLAYERVIEW = 197;

  /**
   * Maps R.layout ids, which are large resource numbers, to the small local numbers above. This
   * lets the group arithmetic and the switch cases work on the dense range 1 to 197. The initial
   * capacity of 197 equals the number of puts in the static block. Any id not put here reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(197);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs a layout resource with its constant. If two puts used the same R.layout key,
    // SparseIntArray would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classroom, LAYOUT_ACTIVITYCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expression_list, LAYOUT_ACTIVITYEXPRESSIONLIST);
    // R.layout.activity_full_screen_blocker maps to 5. getDataBinder computes group 0 from it, and
    // the case it reaches builds a class whose name does not contain the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_blocker, LAYOUT_ACTIVITYFULLSCREENBLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_institutional_user, LAYOUT_ACTIVITYINSTITUTIONALUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_lessons, LAYOUT_ACTIVITYSEARCHLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_item, LAYOUT_ANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_item_view, LAYOUT_ANSWERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answers_view, LAYOUT_ANSWERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_rating, LAYOUT_APPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_view, LAYOUT_AUDIOPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_button, LAYOUT_AUTHENTICATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compact_authentication_button, LAYOUT_COMPACTAUTHENTICATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_coupon, LAYOUT_DISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_and_drop_item, LAYOUT_DRAGANDDROPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_handle, LAYOUT_DRAGHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_notification_hud, LAYOUT_DROPDOWNNOTIFICATIONHUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expression_favourite_view, LAYOUT_EXPRESSIONFAVOURITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_card, LAYOUT_FLASHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_sales_card, LAYOUT_FOOTERSALESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_study_plan, LAYOUT_FOOTERSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignments, LAYOUT_FRAGMENTASSIGNMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blanks, LAYOUT_FRAGMENTBLANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_bot, LAYOUT_FRAGMENTCHATBOT);
    // R.layout.fragment_choice maps to 31, and (31 − 1) / 50 = 0. bindLayoutsOneToFifty then
    // checks for "layout/fragment_choice_0" before building the binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice, LAYOUT_FRAGMENTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_class_list, LAYOUT_FRAGMENTCLASSROOMCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_join, LAYOUT_FRAGMENTCLASSROOMJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_leave, LAYOUT_FRAGMENTCLASSROOMLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_menu, LAYOUT_FRAGMENTCLASSROOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_mode_settings, LAYOUT_FRAGMENTCONSENTMODESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_guide, LAYOUT_FRAGMENTCONVERSATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_speed, LAYOUT_FRAGMENTCONVERSATIONSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_lessons, LAYOUT_FRAGMENTDEBUGLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_success, LAYOUT_FRAGMENTDISCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dkt_offboarding, LAYOUT_FRAGMENTDKTOFFBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drag_and_drop, LAYOUT_FRAGMENTDRAGANDDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expression, LAYOUT_FRAGMENTEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expression_list, LAYOUT_FRAGMENTEXPRESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_product_info, LAYOUT_FRAGMENTFAMILYPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_the_gap, LAYOUT_FRAGMENTFILLTHEGAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_card, LAYOUT_FRAGMENTFLASHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_card_bottom_sheet, LAYOUT_FRAGMENTFLASHCARDBOTTOMSHEET);
    // R.layout.fragment_flash_cards_pager maps to 50, the last entry routed to
    // bindLayoutsOneToFifty.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_cards_pager, LAYOUT_FRAGMENTFLASHCARDSPAGER);
    // R.layout.fragment_image_descriptor maps to 51, the first entry routed to
    // bindLayoutsFiftyOneToHundred.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_descriptor, LAYOUT_FRAGMENTIMAGEDESCRIPTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_message, LAYOUT_FRAGMENTINAPPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_institutional_login, LAYOUT_FRAGMENTINSTITUTIONALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_chooser, LAYOUT_FRAGMENTLANGUAGECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_correction, LAYOUT_FRAGMENTLANGUAGECORRECTION);
    // Traced example: R.layout.fragment_learn maps to 57. getDataBinder computes (57 − 1) / 50 = 1
    // and calls bindLayoutsFiftyOneToHundred, whose case for 57 checks the tag
    // "layout/fragment_learn_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_review, LAYOUT_FRAGMENTLEAVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_content, LAYOUT_FRAGMENTLESSONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_intro, LAYOUT_FRAGMENTLESSONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_item_container, LAYOUT_FRAGMENTLESSONITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_loading, LAYOUT_FRAGMENTLESSONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_menu, LAYOUT_FRAGMENTLESSONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_result_summary, LAYOUT_FRAGMENTLESSONRESULTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_transcript, LAYOUT_FRAGMENTLESSONTRANSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_chooser, LAYOUT_FRAGMENTLEVELCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_the_pairs, LAYOUT_FRAGMENTMATCHTHEPAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memory_exercise, LAYOUT_FRAGMENTMEMORYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microphone_permission, LAYOUT_FRAGMENTMICROPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_odd_one_out, LAYOUT_FRAGMENTODDONEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_item, LAYOUT_FRAGMENTONBOARDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_items_container, LAYOUT_FRAGMENTONBOARDINGITEMSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_sales, LAYOUT_FRAGMENTONBOARDINGSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_finder, LAYOUT_FRAGMENTPICTUREFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice, LAYOUT_FRAGMENTPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_expressions, LAYOUT_FRAGMENTPRACTICEEXPRESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_lessons, LAYOUT_FRAGMENTPRACTICELESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_communication, LAYOUT_FRAGMENTPRICECOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_details, LAYOUT_FRAGMENTPRODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_welcome, LAYOUT_FRAGMENTPROWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pronunciation, LAYOUT_FRAGMENTPRONUNCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales, LAYOUT_FRAGMENTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_lessons, LAYOUT_FRAGMENTSEARCHLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_choice, LAYOUT_FRAGMENTSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_error, LAYOUT_FRAGMENTSTOREERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_intro, LAYOUT_FRAGMENTSTORYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_plan, LAYOUT_FRAGMENTSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_login, LAYOUT_FRAGMENTTHIRDPARTYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trial_explainer, LAYOUT_FRAGMENTTRIALEXPLAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui_mode_switcher, LAYOUT_FRAGMENTUIMODESWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_version, LAYOUT_FRAGMENTUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_progress_summary, LAYOUT_FRAGMENTUSERPROGRESSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_puzzle, LAYOUT_FRAGMENTWORDPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_chooser, LAYOUT_FRAGMENTYOUTUBECHOOSER);
    // R.layout.full_screen_loading maps to 100, the last entry of group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_loading, LAYOUT_FULLSCREENLOADING);
    // R.layout.gradient_badge maps to 101. This is the first entry that getDataBinder handles in
    // its own inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gradient_badge, LAYOUT_GRADIENTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_sales_card, LAYOUT_HEADERSALESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_study_plan, LAYOUT_HEADERSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hud_shimmer, LAYOUT_HUDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_with_shimmer, LAYOUT_IMAGEWITHSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_card, LAYOUT_ITEMANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_feedback, LAYOUT_ITEMAPPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_empty, LAYOUT_ITEMASSIGNMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_group_header, LAYOUT_ITEMASSIGNMENTGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_group_header_shimmer, LAYOUT_ITEMASSIGNMENTGROUPHEADERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_tag, LAYOUT_ITEMASSIGNMENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_authentication_button, LAYOUT_ITEMAUTHENTICATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_exercise_message, LAYOUT_ITEMCHATBOTEXERCISEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_expression, LAYOUT_ITEMCHATBOTEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_goal, LAYOUT_ITEMCHATBOTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_help_placeholder, LAYOUT_ITEMCHATBOTHELPPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_help_text, LAYOUT_ITEMCHATBOTHELPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_message, LAYOUT_ITEMCHATBOTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_message_image, LAYOUT_ITEMCHATBOTMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_reached_goal, LAYOUT_ITEMCHATBOTREACHEDGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_situation_summary, LAYOUT_ITEMCHATBOTSITUATIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_typing, LAYOUT_ITEMCHATBOTTYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_user_message, LAYOUT_ITEMCHATBOTUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_class, LAYOUT_ITEMCLASSROOMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_class_shimmer, LAYOUT_ITEMCLASSROOMCLASSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_join_button, LAYOUT_ITEMCLASSROOMJOINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_menu, LAYOUT_ITEMCLASSROOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_group, LAYOUT_ITEMCONVERSATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_group_shimmer, LAYOUT_ITEMCONVERSATIONGROUPSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_guide, LAYOUT_ITEMCONVERSATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_speed, LAYOUT_ITEMCONVERSATIONSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_debug_lesson, LAYOUT_ITEMDEBUGLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_message_option, LAYOUT_ITEMEXERCISEMESSAGEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_message_title, LAYOUT_ITEMEXERCISEMESSAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression, LAYOUT_ITEMEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_category, LAYOUT_ITEMEXPRESSIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_category_shimmer, LAYOUT_ITEMEXPRESSIONCATEGORYSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_divider, LAYOUT_ITEMEXPRESSIONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_empty, LAYOUT_ITEMEXPRESSIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_loading, LAYOUT_ITEMEXPRESSIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_shimmer, LAYOUT_ITEMEXPRESSIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fun_update, LAYOUT_ITEMFUNUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_impressum, LAYOUT_ITEMIMPRESSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learning_progress, LAYOUT_ITEMLEARNINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson, LAYOUT_ITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_content_header, LAYOUT_ITEMLESSONCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_content_table, LAYOUT_ITEMLESSONCONTENTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_content_text, LAYOUT_ITEMLESSONCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_empty, LAYOUT_ITEMLESSONEMPTY);
    // R.layout.item_lesson_group maps to 151. Its neighbour item_lesson_empty maps to 150, so
    // these two adjacent names fall in different groups, 3 and 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_group, LAYOUT_ITEMLESSONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_group_shimmer, LAYOUT_ITEMLESSONGROUPSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_loading, LAYOUT_ITEMLESSONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_shimmer, LAYOUT_ITEMLESSONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_content_header, LAYOUT_ITEMLEVELCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_content_header_shimmer, LAYOUT_ITEMLEVELCONTENTHEADERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_dropdown, LAYOUT_ITEMLEVELDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_card, LAYOUT_ITEMMEMORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_image_solution, LAYOUT_ITEMMEMORYIMAGESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_translate_solution, LAYOUT_ITEMMEMORYTRANSLATESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_next_level, LAYOUT_ITEMNEXTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_odd_one_out_answer_card, LAYOUT_ITEMODDONEOUTANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_cta, LAYOUT_ITEMONBOARDINGCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_header, LAYOUT_ITEMONBOARDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pro_feature, LAYOUT_ITEMPROFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_card, LAYOUT_ITEMQUESTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_card, LAYOUT_ITEMSALESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_pro_feature, LAYOUT_ITEMSALESPROFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable, LAYOUT_ITEMSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_shimmer, LAYOUT_ITEMSELECTABLESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_authentication, LAYOUT_ITEMSETTINGSAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_header, LAYOUT_ITEMSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_list, LAYOUT_ITEMSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_faq, LAYOUT_ITEMSHOPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_header_layout, LAYOUT_ITEMSHOPHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_product, LAYOUT_ITEMSHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_support, LAYOUT_ITEMSHOPSUPPORT);
    // Traced example: R.layout.item_skill maps to 178, and (178 − 1) / 50 = 3. The inline switch
    // under case 3 then checks "layout/item_skill_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill, LAYOUT_ITEMSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_plan, LAYOUT_ITEMSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support, LAYOUT_ITEMSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trial_explainer, LAYOUT_ITEMTRIALEXPLAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_tabs_shimmer, LAYOUT_LEARNTABSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_button, LAYOUT_LOADINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_the_pairs_item, LAYOUT_MATCHTHEPAIRSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_expression_counter, LAYOUT_PRACTICEEXPRESSIONCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_vocabulary_strength_header, LAYOUT_PRACTICEVOCABULARYSTRENGTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_card, LAYOUT_PROCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sales_text_shimmer, LAYOUT_SALESTEXTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_button, LAYOUT_SEARCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_cell, LAYOUT_TABLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timer_view, LAYOUT_TIMERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titled_checkbox, LAYOUT_TITLEDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_content_view, LAYOUT_TOOLTIPCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_header, LAYOUT_USERINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_input_view, LAYOUT_USERINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_input, LAYOUT_VALIDATIONINPUT);
    // R.layout.youtube_player_view maps to 197, the last of the 197 puts and the value that fills
    // the capacity given to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_view, LAYOUT_YOUTUBEPLAYERVIEW);
  }

  /**
   * Builds the binding for a local number from 1 to 50. The caller has already made sure tag is
   * non-null. Each case compares tag with the one string its layout carries. It then either
   * constructs the binding from component and view, or throws an IllegalArgumentException whose
   * message comes from AppModule.withPrefix applied to the tag and a fixed text. A number with no
   * case here, such as 51, leaves the switch and gets null.
   */
  public static ViewDataBinding bindLayoutsOneToFifty(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The comparison is written as "literal".equals(tag), so a tag of any non-String type is
      // simply unequal. It leads to the exception, not to a ClassCastException or a
      // NullPointerException.
      case  LAYOUT_ACTIVITYCLASSROOM: {
        if ("layout/activity_classroom_0".equals(tag)) {
          return new ActivityClassroomBinding(component, view);
        }
        // A known number with a wrong tag always throws and never returns null. The fixed text
        // names the layout, activity_classroom, not the binding class, and ends with "Received: ".
        // The rest of the message is whatever AppModule.withPrefix makes of the tag.
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_classroom is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_dashboard is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_debug is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYEXPRESSIONLIST: {
        if ("layout/activity_expression_list_0".equals(tag)) {
          return new ActivityExpressionListBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_expression_list is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYFULLSCREENBLOCKER: {
        if ("layout/activity_full_screen_blocker_0".equals(tag)) {
          // The layout activity_full_screen_blocker is bound by ActivityVeltaRexBinding. The class
          // name does not echo the layout name, so searching for the layout name alone will not
          // find this binding class.
          return new ActivityVeltaRexBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_full_screen_blocker is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYINSTITUTIONALUSER: {
        if ("layout/activity_institutional_user_0".equals(tag)) {
          return new ActivityInstitutionalUserBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_institutional_user is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYLESSON: {
        if ("layout/activity_lesson_0".equals(tag)) {
          return new ActivityLessonBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_lesson is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_onboarding is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSEARCHLESSONS: {
        if ("layout/activity_search_lessons_0".equals(tag)) {
          return new ActivitySearchLessonsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_search_lessons is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_settings is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSHOP: {
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_shop is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for activity_web_view is invalid. Received: "));
      }
      // Reached for number 13. Only the exact string "layout/answer_item_0" passes. A tag such as
      // "layout/answer_item_view_0" is a different string and throws here.
      case  LAYOUT_ANSWERITEM: {
        if ("layout/answer_item_0".equals(tag)) {
          return new AnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for answer_item is invalid. Received: "));
      }
      case  LAYOUT_ANSWERITEMVIEW: {
        if ("layout/answer_item_view_0".equals(tag)) {
          return new AnswerItemViewBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for answer_item_view is invalid. Received: "));
      }
      case  LAYOUT_ANSWERSVIEW: {
        if ("layout/answers_view_0".equals(tag)) {
          return new AnswersViewBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for answers_view is invalid. Received: "));
      }
      case  LAYOUT_APPRATING: {
        if ("layout/app_rating_0".equals(tag)) {
          return new AppRatingBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for app_rating is invalid. Received: "));
      }
      case  LAYOUT_AUDIOPLAYERVIEW: {
        if ("layout/audio_player_view_0".equals(tag)) {
          return new AudioPlayerViewBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for audio_player_view is invalid. Received: "));
      }
      case  LAYOUT_AUTHENTICATIONBUTTON: {
        if ("layout/authentication_button_0".equals(tag)) {
          return new AuthenticationButtonBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for authentication_button is invalid. Received: "));
      }
      case  LAYOUT_COMPACTAUTHENTICATIONBUTTON: {
        if ("layout/compact_authentication_button_0".equals(tag)) {
          return new CompactAuthenticationButtonBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for compact_authentication_button is invalid. Received: "));
      }
      case  LAYOUT_DISCOUNTCOUPON: {
        if ("layout/discount_coupon_0".equals(tag)) {
          return new DiscountCouponBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for discount_coupon is invalid. Received: "));
      }
      case  LAYOUT_DRAGANDDROPITEM: {
        if ("layout/drag_and_drop_item_0".equals(tag)) {
          return new DragAndDropItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for drag_and_drop_item is invalid. Received: "));
      }
      case  LAYOUT_DRAGHANDLE: {
        if ("layout/drag_handle_0".equals(tag)) {
          return new DragHandleBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for drag_handle is invalid. Received: "));
      }
      case  LAYOUT_DROPDOWNNOTIFICATIONHUD: {
        if ("layout/dropdown_notification_hud_0".equals(tag)) {
          return new DropdownNotificationHudBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for dropdown_notification_hud is invalid. Received: "));
      }
      case  LAYOUT_EXPRESSIONFAVOURITEVIEW: {
        if ("layout/expression_favourite_view_0".equals(tag)) {
          return new ExpressionFavouriteViewBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for expression_favourite_view is invalid. Received: "));
      }
      case  LAYOUT_FLASHCARD: {
        if ("layout/flash_card_0".equals(tag)) {
          // flash_card is bound by FlashCardBinding2, not by a class named FlashCardBinding. The
          // suffix matters when tracing which class this case constructs.
          return new FlashCardBinding2(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for flash_card is invalid. Received: "));
      }
      case  LAYOUT_FOOTERSALESCARD: {
        if ("layout/footer_sales_card_0".equals(tag)) {
          return new FooterSalesCardBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for footer_sales_card is invalid. Received: "));
      }
      case  LAYOUT_FOOTERSTUDYPLAN: {
        if ("layout/footer_study_plan_0".equals(tag)) {
          return new FooterStudyPlanBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for footer_study_plan is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTASSIGNMENTS: {
        if ("layout/fragment_assignments_0".equals(tag)) {
          return new FragmentAssignmentsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_assignments is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBLANKS: {
        if ("layout/fragment_blanks_0".equals(tag)) {
          return new FragmentBlanksBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_blanks is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATBOT: {
        if ("layout/fragment_chat_bot_0".equals(tag)) {
          return new FragmentChatBotBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_chat_bot is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHOICE: {
        if ("layout/fragment_choice_0".equals(tag)) {
          // fragment_choice is bound by ChoiceDialogBinding. The class name follows a different
          // pattern from the fragment_ layouts around it, so it must be looked up here and not
          // inferred from the tag.
          return new ChoiceDialogBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_choice is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCLASSROOMCLASSLIST: {
        if ("layout/fragment_classroom_class_list_0".equals(tag)) {
          return new FragmentClassroomClassListBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_classroom_class_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCLASSROOMJOIN: {
        if ("layout/fragment_classroom_join_0".equals(tag)) {
          return new FragmentClassroomJoinBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_classroom_join is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCLASSROOMLEAVE: {
        if ("layout/fragment_classroom_leave_0".equals(tag)) {
          return new FragmentClassroomLeaveBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_classroom_leave is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCLASSROOMMENU: {
        if ("layout/fragment_classroom_menu_0".equals(tag)) {
          return new FragmentClassroomMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_classroom_menu is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONSENTMODESETTINGS: {
        if ("layout/fragment_consent_mode_settings_0".equals(tag)) {
          return new FragmentConsentModeSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_consent_mode_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONVERSATIONGUIDE: {
        if ("layout/fragment_conversation_guide_0".equals(tag)) {
          return new FragmentConversationGuideBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_conversation_guide is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONVERSATIONSPEED: {
        if ("layout/fragment_conversation_speed_0".equals(tag)) {
          return new FragmentConversationSpeedBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_conversation_speed is invalid. Received: "));
      }
      // Reached for number 39. The tag "layout/fragment_debug_lessons_0" fails this equality test
      // and throws, so it never produces a FragmentDebugBinding.
      case  LAYOUT_FRAGMENTDEBUG: {
        if ("layout/fragment_debug_0".equals(tag)) {
          return new FragmentDebugBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_debug is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEBUGLESSONS: {
        if ("layout/fragment_debug_lessons_0".equals(tag)) {
          return new FragmentDebugLessonsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_debug_lessons is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDISCOUNTSUCCESS: {
        if ("layout/fragment_discount_success_0".equals(tag)) {
          return new FragmentDiscountSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_discount_success is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDKTOFFBOARDING: {
        if ("layout/fragment_dkt_offboarding_0".equals(tag)) {
          return new FragmentDktOffboardingBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_dkt_offboarding is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDRAGANDDROP: {
        if ("layout/fragment_drag_and_drop_0".equals(tag)) {
          return new FragmentDragAndDropBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_drag_and_drop is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEXPRESSION: {
        if ("layout/fragment_expression_0".equals(tag)) {
          return new FragmentExpressionBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_expression is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEXPRESSIONLIST: {
        if ("layout/fragment_expression_list_0".equals(tag)) {
          // fragment_expression_list is bound by FragmentExpressionListBinding2.
          // activity_expression_list, number 4, uses ActivityExpressionListBinding, so the two
          // expression-list layouts use differently named classes.
          return new FragmentExpressionListBinding2(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_expression_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFAMILYPRODUCTINFO: {
        if ("layout/fragment_family_product_info_0".equals(tag)) {
          return new FragmentFamilyProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_family_product_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFILLTHEGAP: {
        if ("layout/fragment_fill_the_gap_0".equals(tag)) {
          return new FragmentFillTheGapBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_fill_the_gap is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFLASHCARD: {
        if ("layout/fragment_flash_card_0".equals(tag)) {
          return new FragmentFlashCardBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_flash_card is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFLASHCARDBOTTOMSHEET: {
        if ("layout/fragment_flash_card_bottom_sheet_0".equals(tag)) {
          return new FragmentFlashCardBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_flash_card_bottom_sheet is invalid. Received: "));
      }
      // Number 50, the last case this method handles. getDataBinder sends 50 here because (50 − 1)
      // / 50 = 0.
      case  LAYOUT_FRAGMENTFLASHCARDSPAGER: {
        if ("layout/fragment_flash_cards_pager_0".equals(tag)) {
          return new FragmentFlashCardsPagerBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_flash_cards_pager is invalid. Received: "));
      }
    }
    // Reached only for a number with no case above. getDataBinder never sends such numbers here,
    // because group 0 is exactly 1 to 50 and each of those has a case. A direct call with, for
    // example, 57 gets null.
    return null;
  }

  /**
   * Builds the binding for a local number from 51 to 100. It follows the same rule as
   * bindLayoutsOneToFifty: an exact tag match constructs the binding, and any other tag throws
   * IllegalArgumentException. A number outside this range has no case and gives null. tag must
   * already be non-null, as getDataBinder ensures before calling.
   */
  public static ViewDataBinding bindLayoutsFiftyOneToHundred(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 is the first case of this method. (51 − 1) / 50 = 1 is the group that
      // getDataBinder maps to this call.
      case  LAYOUT_FRAGMENTIMAGEDESCRIPTOR: {
        if ("layout/fragment_image_descriptor_0".equals(tag)) {
          return new FragmentImageDescriptorBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_image_descriptor is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTINAPPMESSAGE: {
        if ("layout/fragment_in_app_message_0".equals(tag)) {
          return new FragmentInAppMessageBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_in_app_message is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTINFO: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTINSTITUTIONALLOGIN: {
        if ("layout/fragment_institutional_login_0".equals(tag)) {
          return new FragmentInstitutionalLoginBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_institutional_login is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLANGUAGECHOOSER: {
        if ("layout/fragment_language_chooser_0".equals(tag)) {
          return new FragmentLanguageChooserBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_language_chooser is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLANGUAGECORRECTION: {
        if ("layout/fragment_language_correction_0".equals(tag)) {
          return new FragmentLanguageCorrectionBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_language_correction is invalid. Received: "));
      }
      // Reached for R.layout.fragment_learn: the table gives 57 and (57 − 1) / 50 = 1. A view
      // tagged "layout/fragment_learn_0" yields a FragmentLearnBinding. A view tagged
      // "layout/fragment_lesson_content_0" under the same layout id throws, because the tag is
      // checked against the layout id and not used to find it.
      case  LAYOUT_FRAGMENTLEARN: {
        if ("layout/fragment_learn_0".equals(tag)) {
          return new FragmentLearnBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_learn is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLEAVEREVIEW: {
        if ("layout/fragment_leave_review_0".equals(tag)) {
          return new FragmentLeaveReviewBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_leave_review is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONCONTENT: {
        if ("layout/fragment_lesson_content_0".equals(tag)) {
          return new FragmentLessonContentBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_content is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONINTRO: {
        if ("layout/fragment_lesson_intro_0".equals(tag)) {
          return new FragmentLessonIntroBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_intro is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONITEMCONTAINER: {
        if ("layout/fragment_lesson_item_container_0".equals(tag)) {
          return new FragmentLessonItemContainerBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_item_container is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONLOADING: {
        if ("layout/fragment_lesson_loading_0".equals(tag)) {
          return new FragmentLessonLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_loading is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONMENU: {
        if ("layout/fragment_lesson_menu_0".equals(tag)) {
          // fragment_lesson_menu is bound by FragmentDrariRiaBinding. The class name does not
          // repeat the layout name, so a search for the layout name finds only this case and the
          // tag tables.
          return new FragmentDrariRiaBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_menu is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONRESULTSUMMARY: {
        if ("layout/fragment_lesson_result_summary_0".equals(tag)) {
          return new FragmentLessonResultSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_result_summary is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLESSONTRANSCRIPT: {
        if ("layout/fragment_lesson_transcript_0".equals(tag)) {
          return new FragmentLessonTranscriptBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_lesson_transcript is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLEVELCHOOSER: {
        if ("layout/fragment_level_chooser_0".equals(tag)) {
          // fragment_level_chooser is bound by FragmentRendaToBinding. Keep that class and this
          // layout paired here, because nothing in the names links them.
          return new FragmentRendaToBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_level_chooser is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMATCHTHEPAIRS: {
        if ("layout/fragment_match_the_pairs_0".equals(tag)) {
          // fragment_match_the_pairs is bound by FragmentSoldeLioBinding. Its list item layout,
          // match_the_pairs_item, is bound by SoldeLioItemBinding in group 3.
          return new FragmentSoldeLioBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_match_the_pairs is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEMORYEXERCISE: {
        if ("layout/fragment_memory_exercise_0".equals(tag)) {
          return new FragmentMemoryExerciseBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_memory_exercise is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMICROPHONEPERMISSION: {
        if ("layout/fragment_microphone_permission_0".equals(tag)) {
          return new FragmentMicrophonePermissionBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_microphone_permission is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTODDONEOUT: {
        if ("layout/fragment_odd_one_out_0".equals(tag)) {
          // fragment_odd_one_out is bound by FragmentBriviRiaBinding. The answer card layout
          // item_odd_one_out_answer_card, number 162, uses ItemBriviRiaAnswerCardBinding.
          return new FragmentBriviRiaBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_odd_one_out is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTONBOARDINGITEM: {
        if ("layout/fragment_onboarding_item_0".equals(tag)) {
          return new FragmentOnboardingItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_onboarding_item is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTONBOARDINGITEMSCONTAINER: {
        if ("layout/fragment_onboarding_items_container_0".equals(tag)) {
          return new FragmentOnboardingItemsContainerBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_onboarding_items_container is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTONBOARDINGSALES: {
        if ("layout/fragment_onboarding_sales_0".equals(tag)) {
          return new FragmentOnboardingSalesBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_onboarding_sales is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPICTUREFINDER: {
        if ("layout/fragment_picture_finder_0".equals(tag)) {
          return new FragmentPictureFinderBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_picture_finder is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPRACTICE: {
        if ("layout/fragment_practice_0".equals(tag)) {
          return new FragmentPracticeBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_practice is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPRACTICEEXPRESSIONS: {
        if ("layout/fragment_practice_expressions_0".equals(tag)) {
          return new FragmentPracticeExpressionsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_practice_expressions is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPRACTICELESSONS: {
        if ("layout/fragment_practice_lessons_0".equals(tag)) {
          return new FragmentPracticeLessonsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_practice_lessons is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPRICECOMMUNICATION: {
        if ("layout/fragment_price_communication_0".equals(tag)) {
          return new FragmentPriceCommunicationBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_price_communication is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPRODETAILS: {
        if ("layout/fragment_pro_details_0".equals(tag)) {
          return new FragmentProDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_pro_details is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROWELCOME: {
        if ("layout/fragment_pro_welcome_0".equals(tag)) {
          return new FragmentProWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_pro_welcome is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_profile is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPRONUNCIATION: {
        if ("layout/fragment_pronunciation_0".equals(tag)) {
          return new FragmentPronunciationBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_pronunciation is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSALES: {
        if ("layout/fragment_sales_0".equals(tag)) {
          return new FragmentSalesBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_sales is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSEARCHLESSONS: {
        if ("layout/fragment_search_lessons_0".equals(tag)) {
          return new FragmentSearchLessonsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_search_lessons is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_shop is invalid. Received: "));
      }
      // Number 87 and (87 − 1) / 50 = 1. fragment_single_choice is separate from fragment_choice,
      // number 31, which is handled in the other helper method.
      case  LAYOUT_FRAGMENTSINGLECHOICE: {
        if ("layout/fragment_single_choice_0".equals(tag)) {
          return new FragmentSingleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_single_choice is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSTOREERROR: {
        if ("layout/fragment_store_error_0".equals(tag)) {
          return new FragmentStoreErrorBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_store_error is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSTORYINTRO: {
        if ("layout/fragment_story_intro_0".equals(tag)) {
          return new FragmentStoryIntroBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_story_intro is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSTUDYPLAN: {
        if ("layout/fragment_study_plan_0".equals(tag)) {
          return new FragmentStudyPlanBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_study_plan is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
        if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
          return new FragmentTermsAndConditionsBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_terms_and_conditions is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTTHIRDPARTYLOGIN: {
        if ("layout/fragment_third_party_login_0".equals(tag)) {
          return new FragmentThirdPartyLoginBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_third_party_login is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTTRIALEXPLAINER: {
        if ("layout/fragment_trial_explainer_0".equals(tag)) {
          return new FragmentTrialExplainerBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_trial_explainer is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTUIMODESWITCHER: {
        if ("layout/fragment_ui_mode_switcher_0".equals(tag)) {
          return new FragmentUiModeSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_ui_mode_switcher is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTUPDATEVERSION: {
        if ("layout/fragment_update_version_0".equals(tag)) {
          return new FragmentUpdateVersionBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_update_version is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTUSERPROGRESSSUMMARY: {
        if ("layout/fragment_user_progress_summary_0".equals(tag)) {
          return new FragmentUserProgressSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_user_progress_summary is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_welcome is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTWORDPUZZLE: {
        if ("layout/fragment_word_puzzle_0".equals(tag)) {
          return new FragmentWordPuzzleBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_word_puzzle is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTYOUTUBECHOOSER: {
        if ("layout/fragment_youtube_chooser_0".equals(tag)) {
          return new FragmentYoutubeChooserBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for fragment_youtube_chooser is invalid. Received: "));
      }
      // Number 100, the last case of this method. full_screen_loading is not a fragment_ layout,
      // but its number still falls in group 1.
      case  LAYOUT_FULLSCREENLOADING: {
        if ("layout/full_screen_loading_0".equals(tag)) {
          return new FullScreenLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for full_screen_loading is invalid. Received: "));
      }
    }
    // Reached only for a number with no case above. getDataBinder sends only 51 to 100 here, and
    // each of those has a case.
    return null;
  }

  /**
   * Entry point for a single root view. It reads the local number for layoutId, and 0 means the
   * layout is not in this table, so the method returns null. For a known layout the view must
   * carry a tag. The group of fifty then decides where the tag is checked and the binding built.
   * Example: R.layout.item_skill gives 178, (178 − 1) / 50 = 3, and case 3 builds ItemSkillBinding
   * when the tag is "layout/item_skill_0".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. An unknown layoutId therefore reads
    // as 0 rather than failing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in the table is 1 or more, so this test separates known layouts from the
    // 0 that a missing key returns. Both view and the tag are left untouched for an unknown
    // layout.
    if(localizedLayoutId > 0) {
      // view must be non-null for a known layout, because getTag is called on it directly. The tag
      // is read once and passed on to whichever switch handles the group.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException before any group is chosen. A
        // present but wrong tag throws IllegalArgumentException inside the matching case instead.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50
      switch ((localizedLayoutId - 1) / 50) {
        // Group 0 covers numbers 1 to 50. For example, flash_card is 25, and (25 − 1) / 50 = 0.
        case 0: {
          return bindLayoutsOneToFifty(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers numbers 51 to 100. For example, fragment_practice is 75, and (75 − 1) /
        // 50 = 1.
        case 1: {
          return bindLayoutsFiftyOneToHundred(component, view, localizedLayoutId, tag);
        }
        // Group 2 covers numbers 101 to 150 and is switched inline. Every number in that range has
        // a case below that either returns a binding or throws.
        case 2: {
          switch(localizedLayoutId) {
            // Number 101, the first inline case. Like the helper methods, it accepts only the
            // exact tag "layout/gradient_badge_0".
            case  LAYOUT_GRADIENTBADGE: {
              if ("layout/gradient_badge_0".equals(tag)) {
                return new GradientBadgeBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for gradient_badge is invalid. Received: "));
            }
            case  LAYOUT_HEADERSALESCARD: {
              if ("layout/header_sales_card_0".equals(tag)) {
                return new HeaderSalesCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for header_sales_card is invalid. Received: "));
            }
            case  LAYOUT_HEADERSTUDYPLAN: {
              if ("layout/header_study_plan_0".equals(tag)) {
                return new HeaderStudyPlanBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for header_study_plan is invalid. Received: "));
            }
            case  LAYOUT_HUDSHIMMER: {
              if ("layout/hud_shimmer_0".equals(tag)) {
                return new HudShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for hud_shimmer is invalid. Received: "));
            }
            case  LAYOUT_IMAGEWITHSHIMMER: {
              if ("layout/image_with_shimmer_0".equals(tag)) {
                return new ImageWithShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for image_with_shimmer is invalid. Received: "));
            }
            // Number 106, the first item_ layout. item_answer_card uses its own binding class,
            // ItemAnswerCardBinding, separate from the answer_item layouts numbered 13 and 14.
            case  LAYOUT_ITEMANSWERCARD: {
              if ("layout/item_answer_card_0".equals(tag)) {
                return new ItemAnswerCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_answer_card is invalid. Received: "));
            }
            case  LAYOUT_ITEMAPPFEEDBACK: {
              if ("layout/item_app_feedback_0".equals(tag)) {
                return new ItemAppFeedbackBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_app_feedback is invalid. Received: "));
            }
            case  LAYOUT_ITEMASSIGNMENTEMPTY: {
              if ("layout/item_assignment_empty_0".equals(tag)) {
                return new ItemAssignmentEmptyBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_assignment_empty is invalid. Received: "));
            }
            case  LAYOUT_ITEMASSIGNMENTGROUPHEADER: {
              if ("layout/item_assignment_group_header_0".equals(tag)) {
                return new ItemAssignmentGroupHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_assignment_group_header is invalid. Received: "));
            }
            case  LAYOUT_ITEMASSIGNMENTGROUPHEADERSHIMMER: {
              if ("layout/item_assignment_group_header_shimmer_0".equals(tag)) {
                return new ItemAssignmentGroupHeaderShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_assignment_group_header_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMASSIGNMENTTAG: {
              if ("layout/item_assignment_tag_0".equals(tag)) {
                return new ItemAssignmentTagBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_assignment_tag is invalid. Received: "));
            }
            // Number 112. item_authentication_button has its own tag, so a view of
            // authentication_button (18) passed in under this layout id throws here.
            case  LAYOUT_ITEMAUTHENTICATIONBUTTON: {
              if ("layout/item_authentication_button_0".equals(tag)) {
                return new ItemAuthenticationButtonBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_authentication_button is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTEXERCISEMESSAGE: {
              if ("layout/item_chatbot_exercise_message_0".equals(tag)) {
                return new ItemChatbotExerciseMessageBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_exercise_message is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTEXPRESSION: {
              if ("layout/item_chatbot_expression_0".equals(tag)) {
                return new ItemChatbotExpressionBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_expression is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTGOAL: {
              if ("layout/item_chatbot_goal_0".equals(tag)) {
                return new ItemChatbotGoalBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_goal is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTHELPPLACEHOLDER: {
              if ("layout/item_chatbot_help_placeholder_0".equals(tag)) {
                return new ItemChatbotHelpPlaceholderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_help_placeholder is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTHELPTEXT: {
              if ("layout/item_chatbot_help_text_0".equals(tag)) {
                return new ItemChatbotHelpTextBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_help_text is invalid. Received: "));
            }
            // Number 118. item_chatbot_message, item_chatbot_message_image (119) and
            // item_chatbot_user_message (123) are three layouts. Each accepts only its own full
            // tag string.
            case  LAYOUT_ITEMCHATBOTMESSAGE: {
              if ("layout/item_chatbot_message_0".equals(tag)) {
                return new ItemChatbotMessageBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_message is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTMESSAGEIMAGE: {
              if ("layout/item_chatbot_message_image_0".equals(tag)) {
                return new ItemChatbotMessageImageBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_message_image is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTREACHEDGOAL: {
              if ("layout/item_chatbot_reached_goal_0".equals(tag)) {
                return new ItemChatbotReachedGoalBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_reached_goal is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTSITUATIONSUMMARY: {
              if ("layout/item_chatbot_situation_summary_0".equals(tag)) {
                return new ItemChatbotSituationSummaryBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_situation_summary is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTTYPING: {
              if ("layout/item_chatbot_typing_0".equals(tag)) {
                return new ItemChatbotTypingBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_typing is invalid. Received: "));
            }
            case  LAYOUT_ITEMCHATBOTUSERMESSAGE: {
              if ("layout/item_chatbot_user_message_0".equals(tag)) {
                return new ItemChatbotUserMessageBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_chatbot_user_message is invalid. Received: "));
            }
            case  LAYOUT_ITEMCLASSROOMCLASS: {
              if ("layout/item_classroom_class_0".equals(tag)) {
                return new ItemClassroomClassBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_classroom_class is invalid. Received: "));
            }
            // Number 125. The shimmer variant is checked against
            // "layout/item_classroom_class_shimmer_0" only, so the plain item_classroom_class tag
            // throws here.
            case  LAYOUT_ITEMCLASSROOMCLASSSHIMMER: {
              if ("layout/item_classroom_class_shimmer_0".equals(tag)) {
                return new ItemClassroomClassShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_classroom_class_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMCLASSROOMJOINBUTTON: {
              if ("layout/item_classroom_join_button_0".equals(tag)) {
                return new ItemClassroomJoinButtonBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_classroom_join_button is invalid. Received: "));
            }
            case  LAYOUT_ITEMCLASSROOMMENU: {
              if ("layout/item_classroom_menu_0".equals(tag)) {
                return new ItemClassroomMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_classroom_menu is invalid. Received: "));
            }
            case  LAYOUT_ITEMCONVERSATIONGROUP: {
              if ("layout/item_conversation_group_0".equals(tag)) {
                return new ItemConversationGroupBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_conversation_group is invalid. Received: "));
            }
            case  LAYOUT_ITEMCONVERSATIONGROUPSHIMMER: {
              if ("layout/item_conversation_group_shimmer_0".equals(tag)) {
                return new ItemConversationGroupShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_conversation_group_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMCONVERSATIONGUIDE: {
              if ("layout/item_conversation_guide_0".equals(tag)) {
                return new ItemConversationGuideBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_conversation_guide is invalid. Received: "));
            }
            case  LAYOUT_ITEMCONVERSATIONSPEED: {
              if ("layout/item_conversation_speed_0".equals(tag)) {
                return new ItemConversationSpeedBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_conversation_speed is invalid. Received: "));
            }
            // Number 132, and (132 − 1) / 50 = 2. item_debug_lesson is a separate layout from
            // fragment_debug_lessons, number 40, which is handled in bindLayoutsOneToFifty.
            case  LAYOUT_ITEMDEBUGLESSON: {
              if ("layout/item_debug_lesson_0".equals(tag)) {
                return new ItemDebugLessonBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_debug_lesson is invalid. Received: "));
            }
            case  LAYOUT_ITEMDIVIDER: {
              if ("layout/item_divider_0".equals(tag)) {
                return new ItemDividerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_divider is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXERCISEMESSAGEOPTION: {
              if ("layout/item_exercise_message_option_0".equals(tag)) {
                return new ItemExerciseMessageOptionBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_exercise_message_option is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXERCISEMESSAGETITLE: {
              if ("layout/item_exercise_message_title_0".equals(tag)) {
                return new ItemExerciseMessageTitleBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_exercise_message_title is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSION: {
              if ("layout/item_expression_0".equals(tag)) {
                return new ItemExpressionBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSIONCATEGORY: {
              if ("layout/item_expression_category_0".equals(tag)) {
                return new ItemExpressionCategoryBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression_category is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSIONCATEGORYSHIMMER: {
              if ("layout/item_expression_category_shimmer_0".equals(tag)) {
                return new ItemExpressionCategoryShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression_category_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSIONDIVIDER: {
              if ("layout/item_expression_divider_0".equals(tag)) {
                return new ItemExpressionDividerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression_divider is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSIONEMPTY: {
              if ("layout/item_expression_empty_0".equals(tag)) {
                return new ItemExpressionEmptyBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression_empty is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSIONLOADING: {
              if ("layout/item_expression_loading_0".equals(tag)) {
                return new ItemExpressionLoadingBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression_loading is invalid. Received: "));
            }
            case  LAYOUT_ITEMEXPRESSIONSHIMMER: {
              if ("layout/item_expression_shimmer_0".equals(tag)) {
                return new ItemExpressionShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_expression_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMFUNUPDATE: {
              if ("layout/item_fun_update_0".equals(tag)) {
                return new ItemFunUpdateBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_fun_update is invalid. Received: "));
            }
            case  LAYOUT_ITEMIMPRESSUM: {
              if ("layout/item_impressum_0".equals(tag)) {
                return new ItemImpressumBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_impressum is invalid. Received: "));
            }
            case  LAYOUT_ITEMLEARNINGPROGRESS: {
              if ("layout/item_learning_progress_0".equals(tag)) {
                return new ItemLearningProgressBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_learning_progress is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSON: {
              if ("layout/item_lesson_0".equals(tag)) {
                return new ItemLessonBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSONCONTENTHEADER: {
              if ("layout/item_lesson_content_header_0".equals(tag)) {
                return new ItemLessonContentHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_content_header is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSONCONTENTTABLE: {
              if ("layout/item_lesson_content_table_0".equals(tag)) {
                return new ItemLessonContentTableBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_content_table is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSONCONTENTTEXT: {
              if ("layout/item_lesson_content_text_0".equals(tag)) {
                return new ItemLessonContentTextBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_content_text is invalid. Received: "));
            }
            // Number 150, the last case of group 2. The next layout alphabetically,
            // item_lesson_group, is 151 and is handled under case 3.
            case  LAYOUT_ITEMLESSONEMPTY: {
              if ("layout/item_lesson_empty_0".equals(tag)) {
                return new ItemLessonEmptyBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_empty is invalid. Received: "));
            }
          }
        }
        // Group 3 covers 151 up to 200, and numbers 151 to 197 are assigned. A number from 198 to
        // 200 would reach this switch, find no case, and end in null.
        case 3: {
          switch(localizedLayoutId) {
            // Number 151, the first case of group 3: (151 − 1) / 50 = 3.
            case  LAYOUT_ITEMLESSONGROUP: {
              if ("layout/item_lesson_group_0".equals(tag)) {
                return new ItemLessonGroupBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_group is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSONGROUPSHIMMER: {
              if ("layout/item_lesson_group_shimmer_0".equals(tag)) {
                return new ItemLessonGroupShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_group_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSONLOADING: {
              if ("layout/item_lesson_loading_0".equals(tag)) {
                return new ItemLessonLoadingBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_loading is invalid. Received: "));
            }
            case  LAYOUT_ITEMLESSONSHIMMER: {
              if ("layout/item_lesson_shimmer_0".equals(tag)) {
                return new ItemLessonShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_lesson_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMLEVELCONTENTHEADER: {
              if ("layout/item_level_content_header_0".equals(tag)) {
                return new ItemLevelContentHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_level_content_header is invalid. Received: "));
            }
            case  LAYOUT_ITEMLEVELCONTENTHEADERSHIMMER: {
              if ("layout/item_level_content_header_shimmer_0".equals(tag)) {
                return new ItemLevelContentHeaderShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_level_content_header_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMLEVELDROPDOWN: {
              if ("layout/item_level_dropdown_0".equals(tag)) {
                return new ItemLevelDropdownBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_level_dropdown is invalid. Received: "));
            }
            case  LAYOUT_ITEMMEMORYCARD: {
              if ("layout/item_memory_card_0".equals(tag)) {
                return new ItemMemoryCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_memory_card is invalid. Received: "));
            }
            case  LAYOUT_ITEMMEMORYIMAGESOLUTION: {
              if ("layout/item_memory_image_solution_0".equals(tag)) {
                return new ItemMemoryImageSolutionBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_memory_image_solution is invalid. Received: "));
            }
            case  LAYOUT_ITEMMEMORYTRANSLATESOLUTION: {
              if ("layout/item_memory_translate_solution_0".equals(tag)) {
                return new ItemMemoryTranslateSolutionBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_memory_translate_solution is invalid. Received: "));
            }
            case  LAYOUT_ITEMNEXTLEVEL: {
              if ("layout/item_next_level_0".equals(tag)) {
                return new ItemNextLevelBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_next_level is invalid. Received: "));
            }
            // Number 162. It checks the tag "layout/item_odd_one_out_answer_card_0" and builds
            // ItemBriviRiaAnswerCardBinding, a class name that does not repeat the layout name.
            case  LAYOUT_ITEMODDONEOUTANSWERCARD: {
              if ("layout/item_odd_one_out_answer_card_0".equals(tag)) {
                return new ItemBriviRiaAnswerCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_odd_one_out_answer_card is invalid. Received: "));
            }
            case  LAYOUT_ITEMONBOARDINGCTA: {
              if ("layout/item_onboarding_cta_0".equals(tag)) {
                return new ItemOnboardingCtaBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_onboarding_cta is invalid. Received: "));
            }
            case  LAYOUT_ITEMONBOARDINGHEADER: {
              if ("layout/item_onboarding_header_0".equals(tag)) {
                return new ItemOnboardingHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_onboarding_header is invalid. Received: "));
            }
            case  LAYOUT_ITEMPROFEATURE: {
              if ("layout/item_pro_feature_0".equals(tag)) {
                return new ItemProFeatureBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_pro_feature is invalid. Received: "));
            }
            case  LAYOUT_ITEMQUESTIONCARD: {
              if ("layout/item_question_card_0".equals(tag)) {
                return new ItemQuestionCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_question_card is invalid. Received: "));
            }
            case  LAYOUT_ITEMSALESCARD: {
              if ("layout/item_sales_card_0".equals(tag)) {
                return new ItemSalesCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_sales_card is invalid. Received: "));
            }
            case  LAYOUT_ITEMSALESPROFEATURE: {
              if ("layout/item_sales_pro_feature_0".equals(tag)) {
                return new ItemSalesProFeatureBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_sales_pro_feature is invalid. Received: "));
            }
            case  LAYOUT_ITEMSELECTABLE: {
              if ("layout/item_selectable_0".equals(tag)) {
                return new ItemSelectableBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_selectable is invalid. Received: "));
            }
            case  LAYOUT_ITEMSELECTABLESHIMMER: {
              if ("layout/item_selectable_shimmer_0".equals(tag)) {
                return new ItemSelectableShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_selectable_shimmer is invalid. Received: "));
            }
            case  LAYOUT_ITEMSETTINGSAUTHENTICATION: {
              if ("layout/item_settings_authentication_0".equals(tag)) {
                return new ItemSettingsAuthenticationBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_settings_authentication is invalid. Received: "));
            }
            case  LAYOUT_ITEMSETTINGSHEADER: {
              if ("layout/item_settings_header_0".equals(tag)) {
                return new ItemSettingsHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_settings_header is invalid. Received: "));
            }
            case  LAYOUT_ITEMSETTINGSLIST: {
              if ("layout/item_settings_list_0".equals(tag)) {
                return new ItemSettingsListBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_settings_list is invalid. Received: "));
            }
            case  LAYOUT_ITEMSHOPFAQ: {
              if ("layout/item_shop_faq_0".equals(tag)) {
                return new ItemShopFaqBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_shop_faq is invalid. Received: "));
            }
            case  LAYOUT_ITEMSHOPHEADERLAYOUT: {
              if ("layout/item_shop_header_layout_0".equals(tag)) {
                return new ItemShopHeaderLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_shop_header_layout is invalid. Received: "));
            }
            case  LAYOUT_ITEMSHOPPRODUCT: {
              if ("layout/item_shop_product_0".equals(tag)) {
                return new ItemShopProductBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_shop_product is invalid. Received: "));
            }
            case  LAYOUT_ITEMSHOPSUPPORT: {
              if ("layout/item_shop_support_0".equals(tag)) {
                return new ItemShopSupportBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_shop_support is invalid. Received: "));
            }
            // Number 178, the traced example: R.layout.item_skill, then 178, then group 3, then
            // this case. It returns ItemSkillBinding only for the tag "layout/item_skill_0".
            case  LAYOUT_ITEMSKILL: {
              if ("layout/item_skill_0".equals(tag)) {
                return new ItemSkillBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_skill is invalid. Received: "));
            }
            case  LAYOUT_ITEMSTUDYPLAN: {
              if ("layout/item_study_plan_0".equals(tag)) {
                return new ItemStudyPlanBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_study_plan is invalid. Received: "));
            }
            case  LAYOUT_ITEMSUPPORT: {
              if ("layout/item_support_0".equals(tag)) {
                return new ItemSupportBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_support is invalid. Received: "));
            }
            case  LAYOUT_ITEMTRIALEXPLAINER: {
              if ("layout/item_trial_explainer_0".equals(tag)) {
                return new ItemTrialExplainerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for item_trial_explainer is invalid. Received: "));
            }
            // Number 182, the first of the layouts that are not activity_, fragment_ or item_
            // ones. Its group is (182 − 1) / 50 = 3.
            case  LAYOUT_LEARNTABSSHIMMER: {
              if ("layout/learn_tabs_shimmer_0".equals(tag)) {
                return new LearnTabsShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for learn_tabs_shimmer is invalid. Received: "));
            }
            case  LAYOUT_LOADINGBUTTON: {
              if ("layout/loading_button_0".equals(tag)) {
                return new LoadingButtonBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for loading_button is invalid. Received: "));
            }
            // Number 184. match_the_pairs_item is bound by SoldeLioItemBinding, which pairs with
            // FragmentSoldeLioBinding used for fragment_match_the_pairs, number 67.
            case  LAYOUT_MATCHTHEPAIRSITEM: {
              if ("layout/match_the_pairs_item_0".equals(tag)) {
                return new SoldeLioItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for match_the_pairs_item is invalid. Received: "));
            }
            case  LAYOUT_PRACTICEEXPRESSIONCOUNTER: {
              if ("layout/practice_expression_counter_0".equals(tag)) {
                return new PracticeExpressionCounterBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for practice_expression_counter is invalid. Received: "));
            }
            case  LAYOUT_PRACTICEVOCABULARYSTRENGTHHEADER: {
              if ("layout/practice_vocabulary_strength_header_0".equals(tag)) {
                return new PracticeVocabularyStrengthHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for practice_vocabulary_strength_header is invalid. Received: "));
            }
            case  LAYOUT_PROCARD: {
              if ("layout/pro_card_0".equals(tag)) {
                return new ProCardBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for pro_card is invalid. Received: "));
            }
            case  LAYOUT_SALESTEXTSHIMMER: {
              if ("layout/sales_text_shimmer_0".equals(tag)) {
                return new SalesTextShimmerBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for sales_text_shimmer is invalid. Received: "));
            }
            case  LAYOUT_SEARCHBUTTON: {
              if ("layout/search_button_0".equals(tag)) {
                return new SearchButtonBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for search_button is invalid. Received: "));
            }
            case  LAYOUT_TABLECELL: {
              if ("layout/table_cell_0".equals(tag)) {
                return new TableCellBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for table_cell is invalid. Received: "));
            }
            case  LAYOUT_TIMERVIEW: {
              if ("layout/timer_view_0".equals(tag)) {
                return new TimerViewBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for timer_view is invalid. Received: "));
            }
            case  LAYOUT_TITLEDCHECKBOX: {
              if ("layout/titled_checkbox_0".equals(tag)) {
                return new TitledCheckboxBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for titled_checkbox is invalid. Received: "));
            }
            case  LAYOUT_TOOLTIPCONTENTVIEW: {
              if ("layout/tooltip_content_view_0".equals(tag)) {
                return new TooltipContentViewBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for tooltip_content_view is invalid. Received: "));
            }
            case  LAYOUT_USERINFOHEADER: {
              if ("layout/user_info_header_0".equals(tag)) {
                return new UserInfoHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for user_info_header is invalid. Received: "));
            }
            case  LAYOUT_USERINPUTVIEW: {
              if ("layout/user_input_view_0".equals(tag)) {
                return new UserInputViewBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for user_input_view is invalid. Received: "));
            }
            case  LAYOUT_VALIDATIONINPUT: {
              if ("layout/validation_input_0".equals(tag)) {
                return new ValidationInputBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for validation_input is invalid. Received: "));
            }
            // Number 197, the last case of all. Adding a layout after youtube_player_view means a
            // new constant of 198 and a new case in this switch.
            case  LAYOUT_YOUTUBEPLAYERVIEW: {
              if ("layout/youtube_player_view_0".equals(tag)) {
                return new YoutubePlayerViewBinding(component, view);
              }
              throw new IllegalArgumentException(AppModule.withPrefix(tag, "The tag for youtube_player_view is invalid. Received: "));
            }
          }
        }
      }
    }
    // Reached when layoutId is not in the table, so the number is 0, or when the number has no
    // case in its group. A known layout with a present tag never gets here, because its case
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. An empty array returns null before the
   * table is read. For a known layoutId, the first view must carry a tag or a RuntimeException is
   * thrown. No binding is constructed on any path, so the method returns null whenever it does not
   * throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException. views
    // itself must be non-null, since length is read from it directly.
    if(views.length == 0) {
      return null;
    }
    // The same table and the same 0-for-unknown rule as the single-view method. An unknown
    // layoutId skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The tags of any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper from the androidx data binding library. That way the mapper is searched together with
   * this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows. Each call allocates both the list and the
    // mapper again.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The inverse of the tag check: the R.layout id for a root tag "layout/<name>_0", or 0 for a
   * tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, which gives the same result as a tag with no
    // entry.
    if (tag == null) {
      return 0;
    }
    // Tags match only as exact strings. For example, "layout/item_skill_0" gives
    // R.layout.item_skill, while "layout/item_skill_1" or "layout-land/item_skill_0" has no key
    // and yields 0. The unboxing happens only after the null test, so it cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a BR variable id, or null for an id BR does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Ids 18 to 35 and 46 to 57 have no entry, so
    // for example 20 gives null, while 45 gives "text".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the BR id-to-name table in a nested class. Java initialises it only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The table holds 31 entries: ids 0 to 17 (18 names), 36 to 45 (10) and 58 to 60 (3). These
     * add up to the capacity given here. The gaps between those ranges have no name.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(31);

    static {
      // Id 0 maps to "_all", the name data binding uses for a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "chatbotTtsItem");
      sKeys.put(4, "choiceVm");
      sKeys.put(5, "dragMetaInfo");
      sKeys.put(6, "errorMessage");
      sKeys.put(7, "infoMessage");
      sKeys.put(8, "isEnabled");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "item");
      sKeys.put(11, "lessonViewModel");
      sKeys.put(12, "notificationState");
      sKeys.put(13, "onClick");
      sKeys.put(14, "onClickHandler");
      sKeys.put(15, "onCopyUserIdClick");
      sKeys.put(16, "onLongClickListener");
      sKeys.put(17, "onSupportEmailClick");
      // The ids jump from 17 to 36 here. The ids in between have no name in this table and read
      // back as null.
      sKeys.put(36, "onTextClicked");
      sKeys.put(37, "onTouchListener");
      sKeys.put(38, "onTtsIconClicked");
      sKeys.put(39, "practice");
      sKeys.put(40, "progress");
      sKeys.put(41, "shared2");
      sKeys.put(42, "sharedViewModel");
      sKeys.put(43, "speed");
      sKeys.put(44, "style");
      sKeys.put(45, "text");
      // The ids jump from 45 to 58. "viewModel", "viewmodel" (59) and "vm" (60) are three distinct
      // names with three ids. The first two differ only in letter case, and each id returns only
      // its own spelling.
      sKeys.put(58, "viewModel");
      sKeys.put(59, "viewmodel");
      sKeys.put(60, "vm");
    }
  }

  /**
   * Holds the tag-to-layout-id table in a nested class. Java builds it only when getLayoutId first
   * reads sKeys, so the getDataBinder path never pays for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same "layout/<name>_0" strings that the switch cases compare against. Capacity
     * 197 matches the number of layouts and of puts below.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(197);

    static {
      // Each key here must equal, character for character, the literal tested in that layout's
      // case. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
      // which layout.
      sKeys.put("layout/activity_classroom_0", R.layout.activity_classroom);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_expression_list_0", R.layout.activity_expression_list);
      // "layout/activity_full_screen_blocker_0" maps back to
      // R.layout.activity_full_screen_blocker. The binding class name plays no part in this
      // direction.
      sKeys.put("layout/activity_full_screen_blocker_0", R.layout.activity_full_screen_blocker);
      sKeys.put("layout/activity_institutional_user_0", R.layout.activity_institutional_user);
      sKeys.put("layout/activity_lesson_0", R.layout.activity_lesson);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_search_lessons_0", R.layout.activity_search_lessons);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/answer_item_0", R.layout.answer_item);
      sKeys.put("layout/answer_item_view_0", R.layout.answer_item_view);
      sKeys.put("layout/answers_view_0", R.layout.answers_view);
      sKeys.put("layout/app_rating_0", R.layout.app_rating);
      sKeys.put("layout/audio_player_view_0", R.layout.audio_player_view);
      sKeys.put("layout/authentication_button_0", R.layout.authentication_button);
      sKeys.put("layout/compact_authentication_button_0", R.layout.compact_authentication_button);
      sKeys.put("layout/discount_coupon_0", R.layout.discount_coupon);
      sKeys.put("layout/drag_and_drop_item_0", R.layout.drag_and_drop_item);
      sKeys.put("layout/drag_handle_0", R.layout.drag_handle);
      sKeys.put("layout/dropdown_notification_hud_0", R.layout.dropdown_notification_hud);
      sKeys.put("layout/expression_favourite_view_0", R.layout.expression_favourite_view);
      sKeys.put("layout/flash_card_0", R.layout.flash_card);
      sKeys.put("layout/footer_sales_card_0", R.layout.footer_sales_card);
      sKeys.put("layout/footer_study_plan_0", R.layout.footer_study_plan);
      sKeys.put("layout/fragment_assignments_0", R.layout.fragment_assignments);
      sKeys.put("layout/fragment_blanks_0", R.layout.fragment_blanks);
      sKeys.put("layout/fragment_chat_bot_0", R.layout.fragment_chat_bot);
      // "layout/fragment_choice_0" maps to R.layout.fragment_choice.
      // "layout/fragment_single_choice_0", a separate key further down, maps to a different
      // layout.
      sKeys.put("layout/fragment_choice_0", R.layout.fragment_choice);
      sKeys.put("layout/fragment_classroom_class_list_0", R.layout.fragment_classroom_class_list);
      sKeys.put("layout/fragment_classroom_join_0", R.layout.fragment_classroom_join);
      sKeys.put("layout/fragment_classroom_leave_0", R.layout.fragment_classroom_leave);
      sKeys.put("layout/fragment_classroom_menu_0", R.layout.fragment_classroom_menu);
      sKeys.put("layout/fragment_consent_mode_settings_0", R.layout.fragment_consent_mode_settings);
      sKeys.put("layout/fragment_conversation_guide_0", R.layout.fragment_conversation_guide);
      sKeys.put("layout/fragment_conversation_speed_0", R.layout.fragment_conversation_speed);
      sKeys.put("layout/fragment_debug_0", R.layout.fragment_debug);
      sKeys.put("layout/fragment_debug_lessons_0", R.layout.fragment_debug_lessons);
      sKeys.put("layout/fragment_discount_success_0", R.layout.fragment_discount_success);
      sKeys.put("layout/fragment_dkt_offboarding_0", R.layout.fragment_dkt_offboarding);
      sKeys.put("layout/fragment_drag_and_drop_0", R.layout.fragment_drag_and_drop);
      sKeys.put("layout/fragment_expression_0", R.layout.fragment_expression);
      sKeys.put("layout/fragment_expression_list_0", R.layout.fragment_expression_list);
      sKeys.put("layout/fragment_family_product_info_0", R.layout.fragment_family_product_info);
      sKeys.put("layout/fragment_fill_the_gap_0", R.layout.fragment_fill_the_gap);
      sKeys.put("layout/fragment_flash_card_0", R.layout.fragment_flash_card);
      sKeys.put("layout/fragment_flash_card_bottom_sheet_0", R.layout.fragment_flash_card_bottom_sheet);
      sKeys.put("layout/fragment_flash_cards_pager_0", R.layout.fragment_flash_cards_pager);
      sKeys.put("layout/fragment_image_descriptor_0", R.layout.fragment_image_descriptor);
      sKeys.put("layout/fragment_in_app_message_0", R.layout.fragment_in_app_message);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_institutional_login_0", R.layout.fragment_institutional_login);
      sKeys.put("layout/fragment_language_chooser_0", R.layout.fragment_language_chooser);
      sKeys.put("layout/fragment_language_correction_0", R.layout.fragment_language_correction);
      sKeys.put("layout/fragment_learn_0", R.layout.fragment_learn);
      sKeys.put("layout/fragment_leave_review_0", R.layout.fragment_leave_review);
      sKeys.put("layout/fragment_lesson_content_0", R.layout.fragment_lesson_content);
      sKeys.put("layout/fragment_lesson_intro_0", R.layout.fragment_lesson_intro);
      sKeys.put("layout/fragment_lesson_item_container_0", R.layout.fragment_lesson_item_container);
      sKeys.put("layout/fragment_lesson_loading_0", R.layout.fragment_lesson_loading);
      // "layout/fragment_lesson_menu_0" maps to R.layout.fragment_lesson_menu. Going forward, that
      // layout id leads to number 63 and FragmentDrariRiaBinding.
      sKeys.put("layout/fragment_lesson_menu_0", R.layout.fragment_lesson_menu);
      sKeys.put("layout/fragment_lesson_result_summary_0", R.layout.fragment_lesson_result_summary);
      sKeys.put("layout/fragment_lesson_transcript_0", R.layout.fragment_lesson_transcript);
      // "layout/fragment_level_chooser_0" maps to R.layout.fragment_level_chooser. Going forward,
      // that gives 66 and FragmentRendaToBinding.
      sKeys.put("layout/fragment_level_chooser_0", R.layout.fragment_level_chooser);
      // "layout/fragment_match_the_pairs_0" maps to R.layout.fragment_match_the_pairs. Going
      // forward, that gives 67 and FragmentSoldeLioBinding.
      sKeys.put("layout/fragment_match_the_pairs_0", R.layout.fragment_match_the_pairs);
      sKeys.put("layout/fragment_memory_exercise_0", R.layout.fragment_memory_exercise);
      sKeys.put("layout/fragment_microphone_permission_0", R.layout.fragment_microphone_permission);
      // "layout/fragment_odd_one_out_0" maps to R.layout.fragment_odd_one_out. Going forward, that
      // gives 70 and FragmentBriviRiaBinding.
      sKeys.put("layout/fragment_odd_one_out_0", R.layout.fragment_odd_one_out);
      sKeys.put("layout/fragment_onboarding_item_0", R.layout.fragment_onboarding_item);
      sKeys.put("layout/fragment_onboarding_items_container_0", R.layout.fragment_onboarding_items_container);
      sKeys.put("layout/fragment_onboarding_sales_0", R.layout.fragment_onboarding_sales);
      sKeys.put("layout/fragment_picture_finder_0", R.layout.fragment_picture_finder);
      sKeys.put("layout/fragment_practice_0", R.layout.fragment_practice);
      sKeys.put("layout/fragment_practice_expressions_0", R.layout.fragment_practice_expressions);
      sKeys.put("layout/fragment_practice_lessons_0", R.layout.fragment_practice_lessons);
      sKeys.put("layout/fragment_price_communication_0", R.layout.fragment_price_communication);
      sKeys.put("layout/fragment_pro_details_0", R.layout.fragment_pro_details);
      sKeys.put("layout/fragment_pro_welcome_0", R.layout.fragment_pro_welcome);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_pronunciation_0", R.layout.fragment_pronunciation);
      sKeys.put("layout/fragment_sales_0", R.layout.fragment_sales);
      sKeys.put("layout/fragment_search_lessons_0", R.layout.fragment_search_lessons);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_single_choice_0", R.layout.fragment_single_choice);
      sKeys.put("layout/fragment_store_error_0", R.layout.fragment_store_error);
      sKeys.put("layout/fragment_story_intro_0", R.layout.fragment_story_intro);
      sKeys.put("layout/fragment_study_plan_0", R.layout.fragment_study_plan);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_third_party_login_0", R.layout.fragment_third_party_login);
      sKeys.put("layout/fragment_trial_explainer_0", R.layout.fragment_trial_explainer);
      sKeys.put("layout/fragment_ui_mode_switcher_0", R.layout.fragment_ui_mode_switcher);
      sKeys.put("layout/fragment_update_version_0", R.layout.fragment_update_version);
      sKeys.put("layout/fragment_user_progress_summary_0", R.layout.fragment_user_progress_summary);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/fragment_word_puzzle_0", R.layout.fragment_word_puzzle);
      sKeys.put("layout/fragment_youtube_chooser_0", R.layout.fragment_youtube_chooser);
      // "layout/full_screen_loading_0" maps to R.layout.full_screen_loading. Going forward, that
      // gives 100, the last number in group 1.
      sKeys.put("layout/full_screen_loading_0", R.layout.full_screen_loading);
      sKeys.put("layout/gradient_badge_0", R.layout.gradient_badge);
      sKeys.put("layout/header_sales_card_0", R.layout.header_sales_card);
      sKeys.put("layout/header_study_plan_0", R.layout.header_study_plan);
      sKeys.put("layout/hud_shimmer_0", R.layout.hud_shimmer);
      sKeys.put("layout/image_with_shimmer_0", R.layout.image_with_shimmer);
      sKeys.put("layout/item_answer_card_0", R.layout.item_answer_card);
      sKeys.put("layout/item_app_feedback_0", R.layout.item_app_feedback);
      sKeys.put("layout/item_assignment_empty_0", R.layout.item_assignment_empty);
      sKeys.put("layout/item_assignment_group_header_0", R.layout.item_assignment_group_header);
      sKeys.put("layout/item_assignment_group_header_shimmer_0", R.layout.item_assignment_group_header_shimmer);
      sKeys.put("layout/item_assignment_tag_0", R.layout.item_assignment_tag);
      sKeys.put("layout/item_authentication_button_0", R.layout.item_authentication_button);
      sKeys.put("layout/item_chatbot_exercise_message_0", R.layout.item_chatbot_exercise_message);
      sKeys.put("layout/item_chatbot_expression_0", R.layout.item_chatbot_expression);
      sKeys.put("layout/item_chatbot_goal_0", R.layout.item_chatbot_goal);
      sKeys.put("layout/item_chatbot_help_placeholder_0", R.layout.item_chatbot_help_placeholder);
      sKeys.put("layout/item_chatbot_help_text_0", R.layout.item_chatbot_help_text);
      sKeys.put("layout/item_chatbot_message_0", R.layout.item_chatbot_message);
      sKeys.put("layout/item_chatbot_message_image_0", R.layout.item_chatbot_message_image);
      sKeys.put("layout/item_chatbot_reached_goal_0", R.layout.item_chatbot_reached_goal);
      sKeys.put("layout/item_chatbot_situation_summary_0", R.layout.item_chatbot_situation_summary);
      sKeys.put("layout/item_chatbot_typing_0", R.layout.item_chatbot_typing);
      sKeys.put("layout/item_chatbot_user_message_0", R.layout.item_chatbot_user_message);
      sKeys.put("layout/item_classroom_class_0", R.layout.item_classroom_class);
      sKeys.put("layout/item_classroom_class_shimmer_0", R.layout.item_classroom_class_shimmer);
      sKeys.put("layout/item_classroom_join_button_0", R.layout.item_classroom_join_button);
      sKeys.put("layout/item_classroom_menu_0", R.layout.item_classroom_menu);
      sKeys.put("layout/item_conversation_group_0", R.layout.item_conversation_group);
      sKeys.put("layout/item_conversation_group_shimmer_0", R.layout.item_conversation_group_shimmer);
      sKeys.put("layout/item_conversation_guide_0", R.layout.item_conversation_guide);
      sKeys.put("layout/item_conversation_speed_0", R.layout.item_conversation_speed);
      sKeys.put("layout/item_debug_lesson_0", R.layout.item_debug_lesson);
      sKeys.put("layout/item_divider_0", R.layout.item_divider);
      sKeys.put("layout/item_exercise_message_option_0", R.layout.item_exercise_message_option);
      sKeys.put("layout/item_exercise_message_title_0", R.layout.item_exercise_message_title);
      sKeys.put("layout/item_expression_0", R.layout.item_expression);
      sKeys.put("layout/item_expression_category_0", R.layout.item_expression_category);
      sKeys.put("layout/item_expression_category_shimmer_0", R.layout.item_expression_category_shimmer);
      sKeys.put("layout/item_expression_divider_0", R.layout.item_expression_divider);
      sKeys.put("layout/item_expression_empty_0", R.layout.item_expression_empty);
      sKeys.put("layout/item_expression_loading_0", R.layout.item_expression_loading);
      sKeys.put("layout/item_expression_shimmer_0", R.layout.item_expression_shimmer);
      sKeys.put("layout/item_fun_update_0", R.layout.item_fun_update);
      sKeys.put("layout/item_impressum_0", R.layout.item_impressum);
      sKeys.put("layout/item_learning_progress_0", R.layout.item_learning_progress);
      sKeys.put("layout/item_lesson_0", R.layout.item_lesson);
      sKeys.put("layout/item_lesson_content_header_0", R.layout.item_lesson_content_header);
      sKeys.put("layout/item_lesson_content_table_0", R.layout.item_lesson_content_table);
      sKeys.put("layout/item_lesson_content_text_0", R.layout.item_lesson_content_text);
      // "layout/item_lesson_empty_0" is the last tag whose layout falls in group 2 going forward,
      // at number 150.
      sKeys.put("layout/item_lesson_empty_0", R.layout.item_lesson_empty);
      sKeys.put("layout/item_lesson_group_0", R.layout.item_lesson_group);
      sKeys.put("layout/item_lesson_group_shimmer_0", R.layout.item_lesson_group_shimmer);
      sKeys.put("layout/item_lesson_loading_0", R.layout.item_lesson_loading);
      sKeys.put("layout/item_lesson_shimmer_0", R.layout.item_lesson_shimmer);
      sKeys.put("layout/item_level_content_header_0", R.layout.item_level_content_header);
      sKeys.put("layout/item_level_content_header_shimmer_0", R.layout.item_level_content_header_shimmer);
      sKeys.put("layout/item_level_dropdown_0", R.layout.item_level_dropdown);
      sKeys.put("layout/item_memory_card_0", R.layout.item_memory_card);
      sKeys.put("layout/item_memory_image_solution_0", R.layout.item_memory_image_solution);
      sKeys.put("layout/item_memory_translate_solution_0", R.layout.item_memory_translate_solution);
      sKeys.put("layout/item_next_level_0", R.layout.item_next_level);
      // "layout/item_odd_one_out_answer_card_0" maps to R.layout.item_odd_one_out_answer_card.
      // Going forward, that gives 162 and ItemBriviRiaAnswerCardBinding.
      sKeys.put("layout/item_odd_one_out_answer_card_0", R.layout.item_odd_one_out_answer_card);
      sKeys.put("layout/item_onboarding_cta_0", R.layout.item_onboarding_cta);
      sKeys.put("layout/item_onboarding_header_0", R.layout.item_onboarding_header);
      sKeys.put("layout/item_pro_feature_0", R.layout.item_pro_feature);
      sKeys.put("layout/item_question_card_0", R.layout.item_question_card);
      sKeys.put("layout/item_sales_card_0", R.layout.item_sales_card);
      sKeys.put("layout/item_sales_pro_feature_0", R.layout.item_sales_pro_feature);
      sKeys.put("layout/item_selectable_0", R.layout.item_selectable);
      sKeys.put("layout/item_selectable_shimmer_0", R.layout.item_selectable_shimmer);
      sKeys.put("layout/item_settings_authentication_0", R.layout.item_settings_authentication);
      sKeys.put("layout/item_settings_header_0", R.layout.item_settings_header);
      sKeys.put("layout/item_settings_list_0", R.layout.item_settings_list);
      sKeys.put("layout/item_shop_faq_0", R.layout.item_shop_faq);
      sKeys.put("layout/item_shop_header_layout_0", R.layout.item_shop_header_layout);
      sKeys.put("layout/item_shop_product_0", R.layout.item_shop_product);
      sKeys.put("layout/item_shop_support_0", R.layout.item_shop_support);
      sKeys.put("layout/item_skill_0", R.layout.item_skill);
      sKeys.put("layout/item_study_plan_0", R.layout.item_study_plan);
      sKeys.put("layout/item_support_0", R.layout.item_support);
      sKeys.put("layout/item_trial_explainer_0", R.layout.item_trial_explainer);
      sKeys.put("layout/learn_tabs_shimmer_0", R.layout.learn_tabs_shimmer);
      sKeys.put("layout/loading_button_0", R.layout.loading_button);
      // "layout/match_the_pairs_item_0" maps to R.layout.match_the_pairs_item. Going forward, that
      // gives 184 and SoldeLioItemBinding.
      sKeys.put("layout/match_the_pairs_item_0", R.layout.match_the_pairs_item);
      sKeys.put("layout/practice_expression_counter_0", R.layout.practice_expression_counter);
      sKeys.put("layout/practice_vocabulary_strength_header_0", R.layout.practice_vocabulary_strength_header);
      sKeys.put("layout/pro_card_0", R.layout.pro_card);
      sKeys.put("layout/sales_text_shimmer_0", R.layout.sales_text_shimmer);
      sKeys.put("layout/search_button_0", R.layout.search_button);
      sKeys.put("layout/table_cell_0", R.layout.table_cell);
      sKeys.put("layout/timer_view_0", R.layout.timer_view);
      sKeys.put("layout/titled_checkbox_0", R.layout.titled_checkbox);
      sKeys.put("layout/tooltip_content_view_0", R.layout.tooltip_content_view);
      sKeys.put("layout/user_info_header_0", R.layout.user_info_header);
      sKeys.put("layout/user_input_view_0", R.layout.user_input_view);
      sKeys.put("layout/validation_input_0", R.layout.validation_input);
      // The last of the 197 keys. "layout/youtube_player_view_0" maps to
      // R.layout.youtube_player_view, which going forward gives number 197.
      sKeys.put("layout/youtube_player_view_0", R.layout.youtube_player_view);
    }
  }
}
