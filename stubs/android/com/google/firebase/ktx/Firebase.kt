// Stand-in for com.google.firebase.ktx.Firebase (Firebase, a service): the receiver of the ktx extensions.
package com.google.firebase.ktx

object Firebase
