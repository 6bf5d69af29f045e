#!/usr/bin/env bash
# Dagger's processor for the news app, run between kotlinc and javac (javac then compiles with -proc:none).
#
# Why: kotlinc runs without kapt, so the app's Kotlin @Module classes and Kotlin @Inject classes reach javac only as
# class files; a component that Dagger writes calls <Module>_<Method>Factory and <Class>_MembersInjector classes, and
# Dagger writes those only for the classes that it processes, as sources or by name (a Java component over a Kotlin
# module otherwise fails with "cannot find symbol ..._ProvideXFactory"). So this runs Dagger (-proc:only) over the
# Java sources AND, by name, over the Kotlin classes that carry @Module or an @Inject member, in one pass, and writes
# every generated source (factories, members injectors, Dagger<Component>) into <out dir>.
# Kotlin's standard library 2.1 goes first on this pass's class path: Dagger 2.52 reads Kotlin metadata up to 2.1 and
# checks the metadata of kotlin.Metadata itself (stdlib 2.2's says 2.2); the app's own Kotlin classes must carry
# metadata 2.0 (kotlinc -Xmetadata-version=2.0.0: Dagger 2.52 reads an @Inject field's class strictly, up to 2.0).
#
# usage: dagger-kotlin.sh <kotlinc's classes> <source dirs, ':'-separated> <out dir> <compile classpath | @file>
#   (the classpath as a string, or @ and the file that `mvn dependency:build-classpath -Dmdep.outputFile=` wrote)
set -euo pipefail
classes=$1; sources=$2; out=$3; cp=$4
case $cp in @*) cp=$(cat "${cp#@}");; esac
repo=${MAVEN_REPO:-$HOME/.m2/repository}
stdlib21=$repo/org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar
# what javac compiled from this folder last time is stale in the classes folder; Dagger would take it for its own
# output and write it no more
if [ -d "$out" ]; then
  find "$out" -name '*.java' | while read -r f; do
    b=${f#"$out"/}; b=${b%.java}; rm -f "$classes/$b.class" "$classes/$b"\$*.class
  done
fi
rm -rf "$out"; mkdir -p "$out"
work=$(mktemp -d); trap 'rm -rf "$work"' EXIT
# the processor path: Dagger's compiler and dagger-android's processor (the versions news/pom.xml names), with their
# dependencies, from the local repository
cat > "$work/pom.xml" <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>local</groupId><artifactId>dagger-processor-path</artifactId><version>1</version><packaging>pom</packaging>
  <dependencies>
    <dependency><groupId>com.google.dagger</groupId><artifactId>dagger-compiler</artifactId><version>2.52</version></dependency>
    <dependency><groupId>com.google.dagger</groupId><artifactId>dagger-android-processor</artifactId><version>2.52</version></dependency>
    <!-- resolved here for the class path below (a clean machine has no copy) -->
    <dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-stdlib</artifactId><version>2.1.0</version></dependency>
  </dependencies>
</project>
POM
mvn -B -q -Dstyle.color=never -f "$work/pom.xml" dependency:build-classpath -Dmdep.outputFile="$work/pp" >/dev/null
# the Java sources
IFS=: read -r -a dirs <<< "$sources"
for d in "${dirs[@]}"; do [ -d "$d" ] && find "$d" -name '*.java'; done > "$work/args"
# the Kotlin classes (those with kotlin.Metadata) that carry @Module or an @Inject member, by name
grep -rlZ --include='*.class' -e 'Ldagger/Module;' -e 'Ljavax/inject/Inject;' "$classes" \
  | xargs -0 -r grep -l 'Lkotlin/Metadata;' | sed -E "s#^$classes/##; s#\.class\$##; s#[/\$]#.#g" | grep -Ev '\.[0-9]+(\.|$)' \
  | sort -u > "$work/names" || true
cat "$work/names" >> "$work/args"
# javac's errors in Maven's form ([ERROR] file:[line,col] message), which tools/try-compile.sh and fixpoint.py read
rc=0
javac -proc:only -implicit:none -nowarn -Xlint:none -encoding UTF-8 -Xmaxerrs 100000 \
  -cp "$stdlib21:$classes:$cp" -processorpath "$(cat "$work/pp")" -s "$out" -d "$out" @"$work/args" \
  > "$work/log" 2>&1 || rc=$?
sed -E 's#^(/[^:]+\.java):([0-9]+): error: (.*)$#[ERROR] \1:[\2,1] \3#' "$work/log"
# an error on a Kotlin class (processed by name) has no file: charge it to the source of the first project class
# that the message names, so that the fixpoint tool can leave that file out
python3 - "$work/log" "$sources" <<'PY'
import os, re, sys
dirs = sys.argv[2].split(':')
for line in open(sys.argv[1], errors='replace'):
    if not line.startswith('error: '): continue
    for name in re.findall(r'\b((?:[a-z][a-z0-9_]*\.)+[A-Z][A-Za-z0-9_.$]*)', line):
        parts = re.split(r'[.$]', name)
        while parts and parts[-1][:1].isupper():
            hits = [os.path.join(d, *parts) + ext for d in dirs for ext in ('.kt', '.java')
                    if os.path.exists(os.path.join(d, *parts) + ext)]
            if hits: print(f'[ERROR] {hits[0]}:[1,1] {line[7:].strip()}'); break
            parts = parts[:-1]
        else: continue
        break
PY
[ "$rc" -eq 0 ] || exit "$rc"
echo "dagger-kotlin: $(wc -l < "$work/names") Kotlin classes and $(grep -c '\.java$' "$work/args") Java sources processed;" \
  "$(find "$out" -name '*.java' | wc -l) sources generated in $out"
