/*
 * Makes the expression-list contract a BaseView and adds no methods.
 */
package expressionlist

import base.BaseView

interface ExpressionListViewModelContract : BaseView
