package com.belriria.student;

/**
 * Ids of the data-binding variables, in alphabetical order as the generator gives them. The ids
 * that code names as numbers keep their values (onTextClicked 36, viewModel 58); the gaps are free
 * for new variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int buttonText = 2;

  public static final int chatbotTtsItem = 3;

  public static final int choiceVm = 4;

  public static final int dragMetaInfo = 5;

  public static final int errorMessage = 6;

  public static final int infoMessage = 7;

  public static final int isEnabled = 8;

  public static final int isLoading = 9;

  public static final int item = 10;

  public static final int lessonViewModel = 11;

  public static final int notificationState = 12;

  public static final int onClick = 13;

  public static final int onClickHandler = 14;

  public static final int onCopyUserIdClick = 15;

  public static final int onLongClickListener = 16;

  public static final int onSupportEmailClick = 17;

  public static final int onTextClicked = 36;

  public static final int onTouchListener = 37;

  public static final int onTtsIconClicked = 38;

  public static final int practice = 39;

  public static final int progress = 40;

  public static final int shared2 = 41;

  public static final int sharedViewModel = 42;

  public static final int speed = 43;

  public static final int style = 44;

  public static final int text = 45;

  public static final int viewModel = 58;

  public static final int viewmodel = 59;

  public static final int vm = 60;
}
