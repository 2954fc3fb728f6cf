package com.melvonix.android.timeselfcare.framework.ui
