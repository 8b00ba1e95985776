package com.ralvemex.app.model7

/** Payload of AppsViewModel.appExtras; nothing posts to it. */
class AppExtras
