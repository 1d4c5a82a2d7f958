#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy put in target/aar-files,
# puts their classes on the class path (target/classes, androidx.test's on target/test-classes)
# and makes R.java and the resource apk for Robolectric with Debian's aapt.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() {  # aar file, classes dir
  local name; name=$(basename "$1" .aar)
  if [ ! -d "$T/aar/$name" ]; then
    unzip -qo "$1" -d "$T/aar/$name"
  fi
  if [ -f "$T/aar/$name/classes.jar" ] && [ ! -f "$2/.aar-$name" ]; then
    unzip -qo "$T/aar/$name/classes.jar" -d "$2" -x 'META-INF/*'
    touch "$2/.aar-$name"
  fi
}
for f in $T/aar-files/*.aar; do unpack "$f" $T/classes; done
for f in $T/aar-files/test/*.aar; do unpack "$f" $T/test-classes; done

res_args=(-S src/main/res)
packages=()
for d in $T/aar/*/; do
  name=$(basename "$d")
  case "$name" in monitor-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" -F $T/app-res.apk
