/*
 * One-off events the practice view model sends; opening the shop is the only case.
 */
package practice

sealed class PracticeAction {
    data object NavigateToShop : PracticeAction()
}
