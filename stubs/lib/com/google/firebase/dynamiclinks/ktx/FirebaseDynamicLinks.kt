// Stand-in for com.google.firebase.dynamiclinks.ktx: firebase-dynamic-links-ktx is not served (the
// real firebase-dynamic-links 18.0.0 is used); Firebase.dynamicLinks.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
