// Stand-in for com.google.firebase.ktx.Firebase (Firebase common Kotlin extensions): the receiver
// of the Firebase.* extension properties.
package com.google.firebase.ktx

object Firebase
