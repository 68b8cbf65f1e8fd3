/*
 * Turns a JSON error body into per-field validation messages and posts the result on the default
 * EventBus. Builder parses everything in its init block: the top-level "message" and, from the
 * "errors" object, the first entry of each field's array. build() copies those values into a new
 * UnProcessableEntity, and subscribe() then posts that instance.
 */
package com.bravolio.mplus.music.authentication.event

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UnProcessableEntity(
  var name: String = "",
  var email: String = "",
  var message: String = "",
  var password: String = "",
  var phone: String = "",
  var dialCode: String = ""
) {

  class Builder(json: String?) {
    private var name: String = ""

    private var email: String = ""

    private var phone: String = ""

    private var message: String = ""

    private var password: String = ""

    private var dialCode: String = ""

    init {
      val jsonObject = JSONObject(json ?: "")
      // A missing or non-object "errors" entry becomes an empty object, so every field lookup
      // below yields "" rather than null.
      val errorsObject = jsonObject.optJSONObject(ERRORS) ?: JSONObject()

      // The ERROR fallback is used only when the key is absent; a key that is present is read as
      // it stands.
      message = if (jsonObject.has(MESSAGE)) jsonObject.optString(MESSAGE) else ERROR
      // Only the first message of each array is kept, e.g. {"errors":{"name":["taken","too
      // short"]}} gives name = "taken"; a missing array gives "".
      name = errorsObject.optJSONArray(NAME)?.optString(0) ?: ""
      email = errorsObject.optJSONArray(EMAIL)?.optString(0) ?: ""
      phone = errorsObject.optJSONArray(PHONE)?.optString(0) ?: ""
      password = errorsObject.optJSONArray(PASSWORD)?.optString(0) ?: ""
      dialCode = errorsObject.optJSONArray(DIAL_CODE)?.optString(0) ?: ""
    }

    fun build(): UnProcessableEntity {
      return UnProcessableEntity(name, email, message, password, phone, dialCode)
    }
  }

  companion object {
    private const val ERROR = "Алдаа"

    private const val ERRORS = "errors"

    private const val MESSAGE = "message"

    private const val NAME = "name"

    private const val EMAIL = "email"

    private const val PASSWORD = "password"

    private const val PHONE = "phone"

    private const val DIAL_CODE = "phone_dial_code"
  }

  /**
   * Posts this instance on the default EventBus, so subscribers registered for UnProcessableEntity
   * receive the parsed errors.
   */
  fun subscribe() {
    EventBus.getDefault().post(this)
  }
}
