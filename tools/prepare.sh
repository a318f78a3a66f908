#!/usr/bin/env bash
# Fetches the Android libraries (tools/deps.xml) and runs tools/prepare.py; pom.xml's build needs both first.
set -euo pipefail
cd "$(dirname "$0")/.."
command -v aapt2 >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] || {
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null; }
mvn -q -B -f tools/deps.xml dependency:copy-dependencies -DoutputDirectory="$PWD/target/android/aar"
python3 tools/prepare.py
