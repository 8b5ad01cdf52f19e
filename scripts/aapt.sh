#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and makes R with Debian's aapt (see pom.xml).
# Usage: scripts/aapt.sh <framework-res.apk>
set -eu
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(-S src/main/res); pkgs=()
for a in $T/aars/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"

  case "$d" in
    */monitor-*|*/espresso-idling-resource-*) out=$T/test-classes ;;
    *) out=$T/classes
       [ -d "$d/res" ] && res+=(-S "$d/res")
       if [ -s "$d/R.txt" ]; then
         pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
       fi ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $out
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -I "$1" --extra-packages "$extra" -F $T/resources.ap_
