/*
 * Adds no members of its own; it gives the BaseView contract its own type, which UserLoggerImpl
 * implements.
 */
package app.userlog

import base.BaseView

interface UserLogger : BaseView
