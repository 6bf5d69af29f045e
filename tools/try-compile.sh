#!/usr/bin/env bash
# A part's trial compile of the news app: the files now in the build plus the globs given (which kept-out.txt names),
# in a build folder of its own; prints the compiler's errors for the files that match FILTER (default: the globs).
# usage: tools/try-compile.sh NAME 'com/evtetec/mvi/*,com/evtetec/log/*' [FILTER-REGEX]
# Needs `mvn -B install -DskipTests -pl android-deps -am` once. Heap: MAVEN_OPTS (default -Xmx5g).
set -uo pipefail
name=$1; globs=$2; filter=${3:-}
top=$(cd "$(dirname "$0")/.." && pwd)
out=/tmp/try-$name; mkdir -p "$out"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx5g} -Dkotlin.compiler.daemon=false"
# at most 3 trial compiles at once (each takes a few GB): wait for a free slot
slot=
while [ -z "$slot" ]; do
  for i in 1 2 3; do exec {fd}>/tmp/try-compile.slot$i; if flock -n $fd; then slot=$i; break; fi; exec {fd}>&-; done
  [ -n "$slot" ] || sleep 10
done
(cd "$top" && mvn -B -o compile -pl news -Dbuild.root="$out/build" -Dtry="$globs") > "$out/log.txt" 2>&1
rc=$?
exec {fd}>&-
grep -E '^\[(ERROR|WARNING)\] .*(\.kt|\.java)[:\[]' "$out/log.txt" | grep -E '^\[ERROR\]' | sed -E "s#^\[ERROR\] (e: )?(file://)?$out/build/selected-sources/##" > "$out/errors.txt"
if [ -z "$filter" ]; then filter=$(echo "$globs" | sed -E 's/\*/.*/g; s/,/|/g; s/^/^(/; s/$/)/'); fi
grep -E "$filter" "$out/errors.txt" > "$out/mine.txt"
echo "exit $rc; $(wc -l < "$out/errors.txt") error lines in all, $(wc -l < "$out/mine.txt") in the filter ($out/mine.txt); log: $out/log.txt"
cut -d: -f1 "$out/mine.txt" | sort | uniq -c | sort -rn | head -20
