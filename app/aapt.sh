#!/usr/bin/env bash
# Compiles the app's res/ with the AARs' res/ into R classes and a resources apk for Robolectric.
# Usage: aapt.sh <src/main> <unpacked AARs> <R source folder> <resources apk>
set -euo pipefail
main=$1 aars=$2 gen=$3 apk=$4
args=() packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
    fi
done
mkdir -p "$gen" "$(dirname "$apk")"
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" -F "$apk"
