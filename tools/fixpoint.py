#!/usr/bin/env python3
"""Finds which of the given files compile together: a trial compile of the news app with the globs brought in,
then again without every file that had an error (or crashed kotlinc), until a compile passes.
usage: tools/fixpoint.py NAME 'glob,glob' [max rounds]
Writes /tmp/fix-NAME/out.txt (the files left out, with their first error) and in.txt (the globs' files that compile)."""
import fnmatch, os, re, shutil, subprocess, sys
name, globs = sys.argv[1], sys.argv[2]
rounds = int(sys.argv[3]) if len(sys.argv) > 3 else 30
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
work = f'/tmp/fix-{name}'; os.makedirs(work, exist_ok=True)
outf = os.path.join(work, 'try-out.txt')
out = {}
if os.path.exists(os.path.join(work, 'out.txt')):   # resume
    for l in open(os.path.join(work, 'out.txt')):
        p, _, why = l.rstrip('\n').partition('  ')
        out[p] = why
err_re = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?\S*?/selected-sources/(\S+?\.(?:kt|java))[:\s\[](.*)$')
crash_re = re.compile(r'While analysing \S*?/selected-sources/(\S+?\.kt)')
gl = globs.split(',')
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx6g'))
for r in range(rounds):
    open(outf, 'w').write(''.join(p + '\n' for p in sorted(out)))
    # classes of files left out in this round must not linger from the last one
    shutil.rmtree(os.path.join(work, 'build', 'classes'), ignore_errors=True)
    log = os.path.join(work, f'log{r}.txt')
    with open(log, 'w') as fh:
        rc = subprocess.run(['mvn', '-B', '-o', 'compile', '-pl', 'news', f'-Dbuild.root={work}/build',
                             f'-Dtry={globs}', f'-Dtry.out={outf}'], cwd=top, stdout=fh, stderr=subprocess.STDOUT, env=env).returncode
    bad = {}
    for line in open(log, errors='replace'):
        m = err_re.match(line)
        if m and m.group(1) not in bad:
            bad[m.group(1)] = m.group(2).strip()[:160]
        m = crash_re.search(line)
        if m and m.group(1) not in bad:
            bad[m.group(1)] = 'kotlinc crashed on this file'
    # a file already in the build that fails only clashes with a file brought in, which fails too: keep it
    bad = {p: w for p, w in bad.items() if any(fnmatch.fnmatchcase(p, g) for g in gl)}
    print(f'round {r}: exit {rc}, {len(bad)} files with errors', flush=True)
    if rc == 0 or not bad:
        break
    out.update(bad)
    with open(os.path.join(work, 'out.txt'), 'w') as fh:
        fh.write(''.join(f'{p}  {w}\n' for p, w in sorted(out.items())))
sel = os.path.join(work, 'build', 'selected-sources')
ins = sorted(os.path.relpath(os.path.join(d, f), sel) for d, _, fs in os.walk(sel) for f in fs)
open(os.path.join(work, 'in.txt'), 'w').write(''.join(p + '\n' for p in ins if any(fnmatch.fnmatchcase(p, g) for g in gl)))
print(f'{len(out)} files out ({work}/out.txt); exit {rc}')
