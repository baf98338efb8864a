package app.di

import android.app.Application
import android.content.pm.PackageInfo

/** This app's package info. */
internal fun Application.packageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)
