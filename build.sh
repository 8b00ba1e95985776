#!/usr/bin/env bash
# One command from a clean checkout: installs Debian's aapt and the API 29 framework-res once, then builds and tests.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO="sudo"
  $SUDO apt-get update
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y aapt android-framework-res
fi
exec mvn -B -ntp test "$@"
